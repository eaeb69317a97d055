package app.task;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dallevia.fyj.e1k.AppTestCase;
import com.dallevia.fyj.e1k.activity.about_we.AttentionActivity;
import com.dallevia.fyj.e1k.bean.idiom.BasicDataBean;
import com.dallevia.fyj.e1k.bean.idiom.DetailDataBean;
import com.dallevia.fyj.e1k.bean.idiom.HomeIdiomBean;
import com.dallevia.fyj.e1k.bean.poetry.LibAuthorBean;
import com.dallevia.fyj.e1k.bean.teach.CenterDetailModel;
import com.dallevia.fyj.e1k.bean.teach.CenterListModel;
import com.dallevia.fyj.e1k.netApi.poetry.TypeNetApi;
import com.dallevia.fyj.e1k.util.http.NetApi;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.download.ProgressNotifier;
import app.idiom.IdiomListType;
import app.listener.LearnDataListener;
import app.task.idiom.IdiomDetailLoader;

public class ContentLoadersTest extends AppTestCase {
    private final AttentionActivity activity = Robolectric.setupActivity(AttentionActivity.class);
    private final List<Object> answers = new ArrayList<>();
    private Thread answeredOn;

    private void loadIdiom(String idiom) throws InterruptedException {
        answers.clear();
        new Thread(new IdiomDetailLoader(idiom, activity, (BasicDataBean basic, DetailDataBean detail) -> {
            answeredOn = Thread.currentThread();
            answers.add(basic);
            answers.add(detail);
        })).start();
        waitUntil(() -> !answers.isEmpty());
    }

    @Test
    public void idiomLoaderAnswersTheIdiomOnTheMainThreadAndNullWhenItCannot() throws Exception {
        startContentServer();
        loadIdiom("画蛇添足");
        BasicDataBean basic = (BasicDataBean) answers.get(0);
        assertSame(getMainLooper().getThread(), answeredOn);
        assertEquals("画蛇添足", basic.getTitle());
        assertEquals("[huà shé tiān zú]", basic.getPinyin());
        assertTrue(basic.getInterpretation().startsWith("画蛇时给蛇添上脚"));
        assertTrue(basic.getStory().contains("添上脚"));
        assertEquals("作谓语、宾语；含贬义。", ((DetailDataBean) answers.get(1)).getGrammar());

        loadIdiom("一二三四");
        assertNull(answers.get(0));
        stopContentServer();
        loadIdiom("画蛇添足");
        assertNull(answers.get(0));
    }

    @Test
    public void textbookTreeThenTheLessonsOfOneVolume() throws Exception {
        startContentServer();
        new NetApi().get_center_screen_list(activity, (model, success) -> answers.add(model));
        waitUntil(() -> !answers.isEmpty());
        CenterListModel.RetArrayBean edition = ((CenterListModel) answers.get(0)).getRet_array().get(2);
        assertEquals(12, edition.getItems().size());
        String grade = Integer.toString(edition.getItems().get(0).getValue());

        answers.clear();
        new NetApi().get_center_detail(activity, edition.getCate(), "word", grade, (model, success) -> answers.add(model));
        waitUntil(() -> !answers.isEmpty());
        CenterDetailModel.RetArrayBean lesson = ((CenterDetailModel) answers.get(0)).getRet_array().get(0);
        assertEquals("识字1 天地人", lesson.getName());
        assertEquals("天", lesson.getWords().get(0));
    }

    @Test
    public void aTextbookRequestTheServerDoesNotAnswerFails() throws Exception {
        List<Boolean> success = new ArrayList<>();
        new NetApi().get_center_detail(activity, "department", "word", "11", (model, ok) -> success.add(ok));
        waitUntil(() -> !success.isEmpty());
        assertFalse(success.get(0));
    }

    @Test
    public void poetryCategoriesWithTheirAuthorsOrAFailure() throws Exception {
        TypeNetApi.TypeResultCallback callback = new TypeNetApi.TypeResultCallback() {
            @Override
            public void onSuccess(ArrayList<LibAuthorBean> data) {
                answers.add(data);
            }

            @Override
            public void onFaild() {
                answers.add("failed");
            }
        };
        TypeNetApi.typeResult(activity, "0", "8", "999", "", callback);
        waitUntil(() -> !answers.isEmpty());
        assertEquals("failed", answers.get(0));

        startContentServer();
        answers.clear();
        TypeNetApi.typeResult(activity, "0", "2", "999", "", callback);
        waitUntil(() -> !answers.isEmpty());
        List<LibAuthorBean> categories = (List<LibAuthorBean>) answers.get(0);
        assertEquals("唐代诗人", categories.get(0).getName());
        assertEquals(2, categories.get(0).getChild().size());
        LibAuthorBean.ChildBean author = categories.get(0).getChild().get(0);
        assertEquals("李白", author.getChildName());
        assertEquals(3, author.getChildCount());
    }

    @Test
    public void learnTypesAndTitles() throws Exception {
        startContentServer();
        new Thread(new SikuLoadTask(activity, answers::add)).start();
        new Thread(new TitleLoadTask(activity, new LearnDataListener() {
            @Override
            public void showTitles(List<String> titles) {
                answers.add(titles);
            }
        })).start();
        waitUntil(() -> answers.size() == 2);
        assertEquals(2, answers.size());
        for (Object list : answers) {
            assertEquals(4, ((List<?>) list).size());
        }
    }

    @Test
    public void firstStartIdiomsParseIntoHomeIdioms() throws Exception {
        InputStreamReader json = new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("homeIdiom.json"),
                StandardCharsets.UTF_8);
        List<HomeIdiomBean> idioms = new Gson().fromJson(json, new IdiomListType().getType());
        assertEquals(5, idioms.size());
        assertEquals("一举两得", idioms.get(0).getIdiom());
    }

    @Test
    public void progressFromAWorkerArrivesOnceOnTheMainLooper() throws Exception {
        List<Integer[]> onMain = new ArrayList<>();
        ProgressNotifier notifier = new ProgressNotifier() {
            @Override
            public void notifyProgress(Integer... values) {
                if (Looper.myLooper() == getMainLooper()) {
                    onMain.add(values);
                }
                super.notifyProgress(values);
            }
        };
        Thread worker = new Thread(() -> notifier.notifyProgress(3, 10));
        worker.start();
        worker.join();
        shadowOf(getMainLooper()).idle();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, onMain.size());
        assertArrayEquals(new Integer[]{3, 10}, onMain.get(0));
    }
}
