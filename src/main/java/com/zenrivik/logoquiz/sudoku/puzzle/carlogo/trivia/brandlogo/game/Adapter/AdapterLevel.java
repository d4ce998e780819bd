/*
 * Supplies one row view per level for a list widget, reading from the Model_Level list handed to
 * the constructor. For each position, getView inflates level_custom and fills in the level name
 * and remaining-logo text. It then picks between a lock icon and the star/points icons from the
 * model's lock flag and star count, and cycles six background drawables by position. The list
 * reference is kept as passed, and getCount reads its size on every call, so the row count follows
 * whatever that list holds.
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.Model.Model_Level;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.R;

import java.util.ArrayList;

public class AdapterLevel extends BaseAdapter {
    Context context;
    ViewHolder holder;
    /**
     * The empty initial list is replaced by the constructor argument, so it is never what the
     * adapter reads.
     */
    ArrayList<Model_Level> level = new ArrayList<Model_Level>();

    /**
     * Stores the caller's list reference rather than a copy; passing null would make getCount
     * throw a NullPointerException.
     */
    public AdapterLevel(Context context, ArrayList<Model_Level> level) {
        this.context = context;
        this.level = level;
    }

    @Override
    public int getCount() {
        Log.i("arraylevel_size", "" + level.size());
        return level.size();
    }

    /**
     * Returns the boxed position, so callers get an index into the list, not the Model_Level at
     * that index.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        holder = new ViewHolder();

        Log.i("position", "" + position);
        final Model_Level model = level.get(position);
        LayoutInflater inflater = LayoutInflater.from(context);
        // A fresh row view is always inflated; recycled views are not reused
        view = inflater.inflate(R.layout.level_custom, null);
        holder.txtlevel = (TextView) view.findViewById(R.id.txtlevel);
        holder.txt_logos = (TextView) view.findViewById(R.id.txt_logos);
        holder.txt_points = (TextView) view.findViewById(R.id.txt_points);
        holder.txtstar = (TextView) view.findViewById(R.id.txt_stars);
        holder.img_star = (ImageView) view.findViewById(R.id.img_star);
        holder.img_points = (ImageView) view.findViewById(R.id.img_points);
        holder.img_lock = (ImageView) view.findViewById(R.id.imglock);
        holder.lllevel = (LinearLayout) view.findViewById(R.id.lllevel);
        view.setTag(holder);

        holder.txtlevel.setText(model.getLevel_name());
        // An islock of 0 shows the lock and hides both star and points icons; any other value is
        // treated as unlocked. In the locked case txtstar and txt_points keep whatever text the
        // layout defines.
        if (model.getIslock() == 0) {
            holder.img_lock.setVisibility(View.VISIBLE);
            holder.img_star.setVisibility(View.GONE);
            holder.img_points.setVisibility(View.GONE);
        } else {
            holder.img_lock.setVisibility(View.GONE);
            // An unlocked level with zero stars hides the star and points icons. A non-zero star
            // count writes the star and received-points numbers and shows both icons.
            if (model.getStar() != 0) {
                holder.txtstar.setText("" + model.getStar());
                holder.txt_points.setText("" + model.getReceived_points());
                holder.img_star.setVisibility(View.VISIBLE);
                holder.img_points.setVisibility(View.VISIBLE);
            } else {
                holder.img_star.setVisibility(View.GONE);
                holder.img_points.setVisibility(View.GONE);
            }
        }
        holder.txt_logos.setText(model.getTotal_remain_logo());

        // The position modulo 6 picks one of six backgrounds, and exactly one branch matches for a
        // non-negative position. For example, position 7 gives 1 and uses corner_bg_2, and
        // position 12 gives 0 and uses corner_bg.
        if (position % 6 == 0) {
            Log.i("0", "" + position);
            holder.lllevel.setBackgroundResource(R.drawable.corner_bg);

        }
        if (position % 6 == 1) {
            Log.i("1", "" + position);
            holder.lllevel.setBackgroundResource(R.drawable.corner_bg_2);

        }
        if (position % 6 == 2) {
            Log.i("2", "" + position);
            holder.lllevel.setBackgroundResource(R.drawable.corner_bg_3);

        }
        if (position % 6 == 3) {
            Log.i("3", "" + position);
            holder.lllevel.setBackgroundResource(R.drawable.corner_bg_4);

        }
        if (position % 6 == 4) {
            Log.i("3", "" + position);
            holder.lllevel.setBackgroundResource(R.drawable.corner_bg_5);

        }
        if (position % 6 == 5) {
            Log.i("3", "" + position);
            holder.lllevel.setBackgroundResource(R.drawable.corner_bg_6);

        }


        return view;
    }

    /**
     * Groups the views found in one row. It is set as the row's tag, but getView never reads the
     * tag back.
     */
    public class ViewHolder {
        TextView txtlevel;
        TextView txt_logos;
        TextView txtstar;
        TextView txt_points;
        ImageView img_star;
        ImageView img_points;
        ImageView img_lock;
        LinearLayout lllevel;


    }
}
