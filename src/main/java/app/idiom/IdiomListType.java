package app.idiom;

import com.dallevia.fyj.e1k.bean.idiom.HomeIdiomBean;

import java.util.List;

/**
 * Final, empty subclass whose only content is the generic argument List<HomeIdiomBean>.
 */
public final class IdiomListType extends g.l.b.w.a<List<HomeIdiomBean>> {
}
