/*
 * TypeToken subclass that captures List<HomeIdiomBean>, so Gson can deserialize a list together
 * with its element type.
 */
package app.idiom;

import com.dallevia.fyj.e1k.bean.idiom.HomeIdiomBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class IdiomListType extends TypeToken<List<HomeIdiomBean>> {
}
