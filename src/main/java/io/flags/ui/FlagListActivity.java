package io.flags.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import io.welleDex.c4hNE2.pKm4B0;

/**
 * The flag SDK's debug screen: every registered flag in sections by name prefix, a search box that
 * filters them (FlagListActivity$1), and per flag a button to pick or clear an override
 * (FlagListAdapter).
 */
public class FlagListActivity extends BaseActivity {
    /** Read by the search listener, FlagListActivity$1. */
    FlagListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        SearchView searchView = new SearchView(this);
        searchView.setOnQueryTextListener(new FlagListActivity$1(this));
        root.addView(searchView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(this);
        adapter = new FlagListAdapter(this, pKm4B0.getFlagRepository());
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        setContentView(root);
    }
}
