/*
 * Supplies one image tile per level group from the Model_group list given to the constructor. Each
 * tile's drawable is resolved by name at runtime, and the model's lock flag chooses between the
 * group's normal image and its lock image. Group id 10 is the only group whose tile is made
 * non-clickable and non-focusable.
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.Model.Model_group;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.R;

import java.util.ArrayList;

public class AdatperGroup extends BaseAdapter {
    private Context mContext;
    ViewHolder holder;
    ArrayList<Model_group> array_group = new ArrayList<>();

    /**
     * Keeps the caller's list reference; getCount and getView read it directly on every call.
     */
    public AdatperGroup(Context context, ArrayList<Model_group> group) {
        this.mContext = context;
        this.array_group = group;
    }

    @Override
    public int getCount() {
        return array_group.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        holder = new ViewHolder();


        final Model_group model = array_group.get(position);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // A fresh cell view is always inflated; recycled views are not reused
        view = inflater.inflate(R.layout.mainscreen_custom, null);
        holder.img_group = (ImageView) view.findViewById(R.id.img_group);
        view.setTag(holder);

        // An islocked of 1 selects the group's normal image, and any other value selects the lock
        // image. If getIdentifier finds no drawable with that name it returns 0.
        if (model.getIslocked() == 1) {
            int levelgroupimageid = mContext.getResources().getIdentifier(model.getLevel_group_image(), "drawable", mContext.getPackageName());
            holder.img_group.setImageResource(levelgroupimageid);
        } else {
            int levelgroup_lockimageid = mContext.getResources().getIdentifier(model.getLevel_group_lockimage(), "drawable", mContext.getPackageName());
            holder.img_group.setImageResource(levelgroup_lockimageid);
        }

        // Only the group with id 10 has its image set non-clickable and non-focusable; every other
        // tile keeps the layout defaults.
        if (model.getLevel_group_id() == 10) {
            holder.img_group.setClickable(false);
            holder.img_group.setFocusable(false);
        }

        return view;
    }

    public class ViewHolder {
        ImageView img_group;


    }
}
