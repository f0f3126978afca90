/*
 * Filters the adapter's objects by prefix, matching against their toString text. Filter runs
 * performFiltering on a worker thread and publishResults on the UI thread. The first pass
 * snapshots the adapter's items into originalItems, and every later pass starts from that
 * snapshot. Copies are taken under the adapter's lock, so concurrent add, clear or sort calls do
 * not change the list being scanned.
 */
package com.dalvarel.android.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

class ObjectListFilter extends Filter {
    final ObjectListAdapter adapter;

    ObjectListFilter(ObjectListAdapter list) {
        adapter = list;
    }

    @Override
    protected FilterResults performFiltering(CharSequence prefix) {
        FilterResults results = new FilterResults();
        // Taken only once, so later filters always start from the full list rather than from the
        // last result.
        if (adapter.originalItems == null) {
            synchronized (adapter.lock) {
                adapter.originalItems = new ArrayList<>(adapter.items);
            }
        }
        // A null or empty prefix restores a copy of the complete list.
        if (prefix == null || prefix.length() == 0) {
            ArrayList<Object> list;
            synchronized (adapter.lock) {
                list = new ArrayList<>(adapter.originalItems);
            }
            results.values = list;
            results.count = list.size();
        } else {
            // keeps values whose text, or any word of it, starts with the prefix
            String prefixString = prefix.toString().toLowerCase();
            ArrayList<Object> values;
            synchronized (adapter.lock) {
                values = new ArrayList<>(adapter.originalItems);
            }
            int count = values.size();
            ArrayList<Object> newValues = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                Object value = values.get(i);
                String valueText = value.toString().toLowerCase();
                // Matching ignores case. Prefix "jo" keeps "John Smith" directly and "Mary Jones"
                // through the word "jones", but drops "Ajo".
                if (valueText.startsWith(prefixString)) {
                    newValues.add(value);
                } else {
                    // Words split on single spaces only; runs of spaces yield empty words, which
                    // match only an empty prefix, and tabs are not separators.
                    String[] words = valueText.split(" ");
                    int wordCount = words.length;
                    int k = 0;
                    while (true) {
                        if (k >= wordCount) {
                            break;
                        } else if (words[k].startsWith(prefixString)) {
                            newValues.add(value);
                            break;
                        } else {
                            k++;
                        }
                    }
                }
            }
            results.values = newValues;
            results.count = newValues.size();
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The adapter's displayed list is replaced by the result list itself; a zero count
        // invalidates the data instead of reporting a change.
        adapter.items = (List) results.values;
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
