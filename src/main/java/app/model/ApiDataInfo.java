/*
 * Static descriptor of the ApiData entity for the d.a store. Through the c_2 methods it hands out
 * the entity class, a cursor factory, an id getter that reads ApiData.id, and the two properties.
 * ApiDataModel registers INSTANCE with the store builder.
 */
package app.model;

import d.a.c_2;
import d.a.f_2;

import speedy.lovestickers.database.ApiData;
import speedy.lovestickers.database.ApiDataCursor;

public final class ApiDataInfo implements c_2<ApiData> {

  public final static Class<ApiData> ENTITY_CLASS = ApiData.class;

  public final static d.a.a.a_2<ApiData> CURSOR_FACTORY = new ApiDataCursor.Factory();


  public static final class ApiDataIdGetter implements d.a.a.b_2<ApiData> {
    public long a(Object object) {
      return ((ApiData) object).id;
    }
  }

  public final static ApiDataIdGetter ID_GETTER = new ApiDataIdGetter();


  /**
   * Must be declared before the properties: static fields initialise in order, and each property
   * takes INSTANCE, which would otherwise still be null.
   */
  public final static ApiDataInfo INSTANCE = new ApiDataInfo();
  /**
   * Indices 0 and 1 match positions in ALL_PROPERTIES; ids 1 and 2 match the property ids
   * ApiDataModel gives "id" and "jsonData".
   */
  public final static f_2<ApiData> ID_PROPERTY = new f_2<>(ApiDataInfo.INSTANCE, 0, 1, long.class, "id", true, "id", null, null);
  public final static f_2<ApiData> JSON_DATA_PROPERTY = new f_2<>(ApiDataInfo.INSTANCE, 1, 2, String.class, "jsonData", false, "jsonData", null, null);

  public final static f_2<ApiData>[] ALL_PROPERTIES = new f_2[]{
      ID_PROPERTY,
      JSON_DATA_PROPERTY};

  @Override
  public f_2<ApiData>[] a() {
    return ALL_PROPERTIES;
  }

  @Override
  public d.a.a.a_2<ApiData> b() {
    return CURSOR_FACTORY;
  }

  @Override
  public d.a.a.b_2<ApiData> e() {
    return ID_GETTER;
  }

  @Override
  public int d() {
    // Returns 5, the same entity id ApiDataModel assigns to ApiData.
    return 5;
  }

  @Override
  public Class<ApiData> c() {
    return ENTITY_CLASS;
  }
}
