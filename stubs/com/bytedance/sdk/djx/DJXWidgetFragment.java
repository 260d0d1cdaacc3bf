// Stand-in for the DJX short-drama SDK's widget fragments: a plain fragment whose view is a text
// naming its widget; getWidget() tells which widget it shows.
package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class DJXWidgetFragment extends Fragment {
    private IDJXWidget widget;

    static DJXWidgetFragment newInstance(String name, IDJXWidget widget) {
        DJXWidgetFragment fragment = new DJXWidgetFragment();
        Bundle args = new Bundle();
        args.putString("name", name);
        fragment.setArguments(args);
        // Kept only in a field, so a fragment that the system recreates gets null from
        // getWidget().
        fragment.widget = widget;
        return fragment;
    }

    public IDJXWidget getWidget() {
        return widget;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText(requireArguments().getString("name"));
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
