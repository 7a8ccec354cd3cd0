/*
 * Named Gson TypeToken subclass that fixes its type to Map<String, Object>.
 */
package app.data;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StringObjectMapToken extends TypeToken<Map<String, Object>> {
}
