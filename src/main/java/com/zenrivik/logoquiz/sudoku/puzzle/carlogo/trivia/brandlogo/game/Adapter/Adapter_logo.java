/*
 * Builds one cell per Model_logo. Each cell shows the logo drawable looked up by name at runtime,
 * adds a star-rating image when the logo is solved, and highlights and animates logos that are
 * unlocked but not yet solved. Names come from the model and are resolved with getIdentifier
 * against the app's own package, so they must match drawable resource names exactly.
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.Model.Model_logo;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.R;

import java.util.ArrayList;

public class Adapter_logo extends BaseAdapter {
    private Context mContext;
    ViewHolder holder;
    ArrayList<Model_logo> array_logo = new ArrayList<Model_logo>();

    /**
     * Keeps the caller's list reference; getCount and getView read it directly on every call.
     */
    public Adapter_logo(Context context, ArrayList<Model_logo> logo) {
        this.mContext = context;
        this.array_logo = logo;
    }


    @Override
    public int getCount() {
        return array_logo.size();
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


        final Model_logo model = array_logo.get(position);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // A fresh cell view is always inflated; recycled views are not reused
        view = inflater.inflate(R.layout.logo_custom, null);
        holder.ivlogo = (ImageView) view.findViewById(R.id.ivlogo);
        view.setTag(holder);
        holder.imgstarLogo = (ImageView) view.findViewById(R.id.imgstarLogo);
        holder.ll_logo = (LinearLayout) view.findViewById(R.id.ll_logo);
        try {
            // getIdentifier returns 0 when no drawable has that name. If decoding the drawable
            // runs out of memory, the catch shows a toast and the cell is returned without the
            // logo instead of the app crashing.
            int logo_image_id = mContext.getResources().getIdentifier(model.getLogo_image(), "drawable", mContext.getPackageName());
            holder.ivlogo.setImageResource(logo_image_id);
        } catch (OutOfMemoryError e) {
            Toast.makeText(mContext, "memory", Toast.LENGTH_LONG).show();
        }

        if (model.getIs_solved() == 1) {

            // Star counts 1 to 5 map to the drawables starone through starfive. Any other count,
            // and every unsolved logo, leaves imgstarLogo as the layout defines it.
            int star_logo = model.getLogostar();
            if (star_logo == 1) {
                holder.imgstarLogo.setImageResource(mContext.getResources().getIdentifier("starone", "drawable", mContext.getPackageName()));
            } else if (star_logo == 2) {
                holder.imgstarLogo.setImageResource(mContext.getResources().getIdentifier("startwo", "drawable", mContext.getPackageName()));
            } else if (star_logo == 3) {
                holder.imgstarLogo.setImageResource(mContext.getResources().getIdentifier("starthree", "drawable", mContext.getPackageName()));
            } else if (star_logo == 4) {
                holder.imgstarLogo.setImageResource(mContext.getResources().getIdentifier("starfour", "drawable", mContext.getPackageName()));
            } else if (star_logo == 5) {
                holder.imgstarLogo.setImageResource(mContext.getResources().getIdentifier("starfive", "drawable", mContext.getPackageName()));
            }
        }

        // Only a logo with unlock_level 1 and is_solved 0 gets the highlight border and the
        // zoomin_out animation on its image. Solved or locked logos keep the layout's default
        // background.
        if (model.getUnlock_level() == 1) {
            Animation animZOOMin = null;
            if (model.getIs_solved() == 0) {
                animZOOMin = AnimationUtils.loadAnimation(mContext, R.anim.zoomin_out);
                holder.ll_logo.setBackgroundResource(R.drawable.border_highlight);
                holder.ivlogo.startAnimation(animZOOMin);
            }
        }


        return view;
    }

    public class ViewHolder {
        ImageView ivlogo;
        ImageView imgstarLogo;
        LinearLayout ll_logo;

    }
}
