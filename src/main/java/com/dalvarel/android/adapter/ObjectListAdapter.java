/*
 * Generic list adapter that fills row views from an object's fields, read by reflection. from[i]
 * names the field and to[i] the view id. Filtering is delegated to ObjectListFilter, which shares
 * items, originalItems and lock with this class. Once a filter has run, originalItems holds the
 * full list and items holds the filtered view. Clicks and checked changes on row views are
 * forwarded to optional listeners, with each view tagged with its row's item.
 */
package com.dalvarel.android.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ObjectListAdapter<T> extends BaseAdapter implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, Filterable {
    /**
     * Null until the first filter pass; after that it is the full unfiltered list, and clear, add
     * and sort work on it instead of items.
     */
    ArrayList<T> originalItems;
    private ObjectListFilter filter;
    private LayoutInflater dropDownInflater;
    private View.OnClickListener itemClickListener;
    private CompoundButton.OnCheckedChangeListener itemCheckedListener;
    /**
     * Optional hook asked first for each field; if it returns true, the default binding is
     * skipped.
     */
    private ViewBinder viewBinder;
    private Context context;
    private int dropDownResource;
    private String[] from;
    private final LayoutInflater inflater;

    /**
     * The list actually displayed; it starts as the caller's list and is replaced wholesale by
     * each published filter result.
     */
    List<T> items;
    /**
     * Guards copies and changes of items and originalItems, because filtering copies them on a
     * worker thread.
     */
    final Object lock = new Object();
    private boolean notifyOnChange = true;
    private int resource;
    private int[] to;

    public ObjectListAdapter(Context context, @LayoutRes int resource, @NonNull List<T> items, @NonNull String[] from, @NonNull int[] to) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.resource = resource;
        dropDownResource = resource;
        this.items = items;
        this.from = from;
        this.to = to;
    }

    // binds the item's field named in from[i] to the view with id to[i], read by reflection
    private View createViewFromResource(LayoutInflater inflater, int position, View convertView, ViewGroup parent, int resource) {
        // Throws IndexOutOfBoundsException if position is outside items.
        View view;
        T item = items.get(position);
        List<View> holder = new ArrayList<>();
        // A new row gathers its views in to order into a holder list stored as the row tag. Every
        // id in to must exist in the layout, or findViewById returns null and the isClickable call
        // fails.
        if (convertView == null) {
            view = inflater.inflate(resource, parent, false);
            for (int i = 0; i < to.length; i++) {
                View findViewById = view.findViewById(to[i]);
                holder.add(findViewById);
                if (findViewById.isClickable()) {
                    findViewById.setOnClickListener(this);
                }
                if (findViewById instanceof CompoundButton) {
                    ((CompoundButton) findViewById).setOnCheckedChangeListener(this);
                }
            }
            view.setTag(holder);
        } else {
            view = convertView;
            // A recycled row reuses that holder, so convertView must come from this adapter with
            // the same to array.
            holder = (List) convertView.getTag();
        }
        // Only indices below both to.length and from.length are bound; for example to of length 3
        // with from of length 2 leaves the third view with listeners but no value.
        for (int i = 0; i < to.length; i++) {
            if (i < from.length) {
                View v = (View) holder.get(i);
                // Tagging each view with its item lets the forwarded click and checked listeners
                // recover the row's object.
                v.setTag(item);
                boolean bound = viewBinder != null ? viewBinder.bind(v, item, from[i], position) : false;
                // The field is read even when the binder already handled it; the result is then
                // ignored.
                Object value = getFieldValue(item, from[i]);
                // A null field or a binder-handled view is left untouched, so a recycled row keeps
                // whatever the previous item showed there.
                if (value != null && !bound) {
                    if (v instanceof Checkable) {
                        try {
                            ((Checkable) v).setChecked(Boolean.valueOf(value.toString()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // A value whose text parses as an int is used as a resource id; for
                            // example 42 calls setViewResource(v, 42), while "hello" throws
                            // NumberFormatException and falls back to text.
                            setViewResource(v, Integer.valueOf(value.toString()).intValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            setViewText(v, value.toString());
                        }
                    }
                }
            }
        }
        return view;
    }

    private void setViewResource(View view, int resid) {
        if (view instanceof TextView) {
            ((TextView) view).setText(resid);
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resid);
        }
    }

    private void setViewText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        if (view instanceof ImageView) {
            // For image views the text is treated as an image URI for the Universal Image Loader.
            ImageLoader.getInstance().displayImage(text, (ImageView) view);
        }
    }

    public Object getFieldValue(T obj, String name) {
        Object value = null;
        try {
            // getDeclaredField sees only fields declared on the object's own class, so an
            // inherited or misspelled field logs the exception and yields null.
            Field field = obj.getClass().getDeclaredField(name);
            field.setAccessible(true);
            value = field.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Before any filter, items itself is cleared; after one, only the master copy is, and the
     * displayed list changes on the next filter pass.
     */
    public void clear() {
        synchronized (lock) {
            if (originalItems != null) {
                originalItems.clear();
            } else {
                items.clear();
            }
        }
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public void add(T object) {
        synchronized (lock) {
            if (originalItems != null) {
                originalItems.add(object);
            } else {
                items.add(object);
            }
        }
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public void sort(Comparator<? super T> comparator) {
        synchronized (lock) {
            if (originalItems != null) {
                Collections.sort(originalItems, comparator);
            } else {
                Collections.sort(items, comparator);
            }
        }
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Falls back to the main inflater when no drop-down inflater exists; dropDownResource
        // equals the row layout given to the constructor.
        return createViewFromResource(dropDownInflater == null ? inflater : dropDownInflater, position, convertView, parent, dropDownResource);
    }

    @Override
    public Filter getFilter() {
        // Created lazily once and reused, so all filtering goes through one filter bound to this
        // adapter.
        if (filter == null) {
            filter = new ObjectListFilter(this);
        }
        return filter;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(inflater, position, convertView, parent, resource);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Resets the flag after observers are notified, so the next change notifies again.
        notifyOnChange = true;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (itemCheckedListener != null) {
            itemCheckedListener.onCheckedChanged(compoundButton, b);
        }
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onClick(view);
        }
    }
}
