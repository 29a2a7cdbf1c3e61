/*
 * Every text change goes straight to this$0.adapter.filterAdapter, which rebuilds the sections and
 * refreshes the list. Both methods return false, so the SearchView also keeps its default
 * handling.
 */
package io.flags.ui;

import android.widget.SearchView;

/** forwards the search text to the flag list filter */

final class FlagListActivity$1 implements SearchView.OnQueryTextListener {
  final FlagListActivity this$0;

  FlagListActivity$1(FlagListActivity activity) {
    this$0 = activity;
  }

  @Override
  public boolean onQueryTextSubmit(final String query) {
    return false;
  }

  @Override
  public boolean onQueryTextChange(final String query) {
    // Filtering happens on each keystroke; submitting adds no behaviour of its own.
    this$0.adapter.filterAdapter(query);
    return false;
  }
}
