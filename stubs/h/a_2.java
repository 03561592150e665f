// Stand-in for the shrunk Retrofit BuiltInConverters. retrofit2.Retrofit.Builder always puts the real
// built-in converters first, so this factory converts nothing itself.
package h;

import retrofit2.Converter;

public class a_2 extends Converter.Factory {
}
