/*
 * Plain entity: an id of 0 marks a row not yet stored, and jsonData holds the raw text.
 */
package speedy.lovestickers.database;

/** The cached backend response, one row of the ObjectBox store. */
public class ApiData {
    public long id;
    public String jsonData;
}
