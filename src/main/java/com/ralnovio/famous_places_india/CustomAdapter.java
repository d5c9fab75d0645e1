/*
 * Shows one row per place in a ListView, with the place's drawable image and its name. Rows come
 * from the layout id passed in, and a recycled row reuses the ViewHolder kept in its tag. Tapping
 * a row starts DataActivity with the place's name as the "place_name" extra.
 */
package com.ralnovio.famous_places_india;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomAdapter extends BaseAdapter {

    Context context;
    ArrayList<Places> place_list;
    int layout_resource_id;

    public CustomAdapter(Context context, int layout_resource_id, ArrayList<Places> place_list) {
        this.context = context;
        this.layout_resource_id = layout_resource_id;
        this.place_list = place_list;
    }

    @Override
    public int getCount() {
        return place_list.size();
    }

    @Override
    public Object getItem(int position) {
        return place_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position itself serves as the id, since nothing from Places is used here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View temp_view = convertView;
        ViewHolder viewHolder = null;

        // A null convertView means there is no row to recycle. Inflate one, look up its two child
        // views once, and keep them in the tag so later binds skip findViewById.
        if (temp_view == null) {

            LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            temp_view = inflator.inflate(layout_resource_id, parent, false);

            viewHolder = new ViewHolder();

            viewHolder.place_img = temp_view.findViewById(R.id.place_img);
            viewHolder.txt_place_name = temp_view.findViewById(R.id.txt_place_name);

            temp_view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) temp_view.getTag();
        }

        final Places places = place_list.get(position);

        // Turns the image name stored with the place into a drawable id by name. getIdentifier
        // returns 0 when no drawable has that name.
        int res = context.getResources().getIdentifier(places.getImage(), "drawable", context.getPackageName());

        viewHolder.place_img.setImageResource(res);
        viewHolder.txt_place_name.setText(places.getPlace_name());

        // The listener is set again on every bind, so a recycled row opens the place it shows now,
        // not the one it held when first built.
        temp_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DataActivity.class);
                intent.putExtra("place_name", places.getPlace_name());
                context.startActivity(intent);
            }
        });

        return temp_view;
    }


    public static class ViewHolder {
        ImageView place_img;
        TextView txt_place_name;

    }
}
