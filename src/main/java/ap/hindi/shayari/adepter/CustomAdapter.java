package ap.hindi.shayari.adepter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ap.hindi.shayari.database.Help;

import java.util.ArrayList;

public class CustomAdapter extends ArrayAdapter<Help> {

    public CustomAdapter(Context context, ArrayList<Help> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getData());
        return row;
    }
}
