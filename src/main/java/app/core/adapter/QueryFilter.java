/*
 * Filtering runs on the UI thread: performFiltering returns empty results, and publishResults
 * hands the query string to a Target, which stores it and later calls matching to pick the items
 * to show. Name lets each caller say which text of an item is searched.
 */
package app.core.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/** Hands the typed query on to a list that shows only the items whose name holds it. */
public class QueryFilter extends Filter {
    public interface Target {
        void setQuery(String query);
    }

    public interface Name<T> {
        String of(T item);
    }

    public final Target target;

    public QueryFilter(Target target) {
        this.target = target;
    }

    /** The items whose name holds the query, ignoring case. */
    public static <T> List<T> matching(List<T> items, Name<T> name, String query) {
        // A new list is returned, so the source list is never changed.
        List<T> shown = new ArrayList<>();
        for (T item : items) {
            String itemName = name.of(item);
            // An item with a null name never matches, even for an empty query; any other name
            // matches the empty query, so "" shows all named items.
            if (itemName != null && itemName.toLowerCase().contains(query.toLowerCase())) {
                shown.add(item);
            }
        }
        return shown;
    }

    @Override
    protected FilterResults performFiltering(CharSequence query) {
        // Nothing is computed here; the empty results only let Filter go on to call
        // publishResults.
        return new FilterResults();
    }

    @Override
    protected void publishResults(CharSequence query, FilterResults results) {
        // A null query becomes an empty string, so matching shows every named item instead of
        // failing on null.
        target.setQuery(query == null ? "" : query.toString());
    }
}
