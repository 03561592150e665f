package app.core.adapter;

import android.widget.Filter;

/** Hands the typed query on to a list that shows only the items whose name holds it. */
public class QueryFilter extends Filter {
    public interface Target {
        void setQuery(String query);
    }

    public final Target target;

    public QueryFilter(Target target) {
        this.target = target;
    }

    /** Whether the name holds the query, ignoring case. */
    public static boolean matches(String name, String query) {
        return name != null && name.toLowerCase().contains(query.toLowerCase());
    }

    @Override
    protected FilterResults performFiltering(CharSequence query) {
        return new FilterResults();
    }

    @Override
    protected void publishResults(CharSequence query, FilterResults results) {
        target.setQuery(query == null ? "" : query.toString());
    }
}
