/*
 * Checks the parent's news list, the details screen it opens, the footer that opens more news in
 * the web view, and the cached list shown when the backend is down. The sign-in and the News
 * tile's Intent are set up once per test in start, and every test builds NewsActivity from that
 * Intent. newsList waits for the adapter and lays the list out so its rows can be read and tapped.
 */
package com.garnedor.intellinectsschool.intellitestschool.news;

import static com.garnedor.intellinectsschool.intellitestschool.TestSession.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garnedor.intellinectsschool.intellitestschool.Constant;
import com.garnedor.intellinectsschool.intellitestschool.Parent.support.WebViewActivity;
import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.news.view.NewsActivity;
import com.garnedor.intellinectsschool.intellitestschool.news.view.NewsDetails;
import com.squareup.picasso.PicassoProvider;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @Rule
    public final Server server = new Server();
    /**
     * Reused by each openNews, so a second NewsActivity in the same test opens exactly as the
     * first did.
     */
    private Intent newsScreen;

    @Before
    public void start() throws Exception {
        // a device creates the manifest's providers at start; Robolectric leaves that to the test
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The parent signs in here, so every test runs as the same user.
        newsScreen = openTile(signIn(PARENT, PARENT_PASSWORD), "News");
    }

    @Test
    public void parentSeesTheSchoolsNewsAndOpensOne() {
        RecyclerView rv = newsList(openNews());
        // the school's two items, newest first, and the footer
        assertEquals(3, rv.getAdapter().getItemCount());
        View first = rv.getChildAt(0);
        // The item's date shows as day, short month and year.
        assertEquals("27 Aug 2026", text(first, R.id.tv_news_date));
        assertEquals("Sports Day on 12 December", text(first, R.id.tv_news_title));
        // The list row shows the item's body text in its category view.
        assertEquals("All parents are invited.", text(first, R.id.news_category));
        assertEquals("Science Exhibition winners", text(rv.getChildAt(1), R.id.tv_news_title));

        first.performClick();
        // The row's tap starts the details screen, built from that Intent next.
        Intent details = shadowOf((NewsActivity) rv.getContext()).getNextStartedActivity();
        View shown = Robolectric.buildActivity(NewsDetails.class, details).setup().get().getWindow().getDecorView();
        assertEquals("Sports Day on 12 December", text(shown, R.id.tv_news_title));
        assertEquals("27 Aug 2026", text(shown, R.id.tv_news_date));
        assertEquals("All parents are invited.", text(shown, R.id.tv_news_details));
    }

    @Test
    public void footerOpensMoreNewsInTheWebView() {
        NewsActivity news = openNews();
        RecyclerView rv = newsList(news);
        // Row 2 is the footer, after the two news items.
        rv.getChildAt(2).performClick();
        Intent web = shadowOf(news).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        // The web view loads the app's fixed more-news address rather than an item's own link.
        assertEquals(Constant.Companion.getMORE_NEWS_URL(),
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void withoutTheServerTheCachedNewsShowWithTheError() {
        // The first open, with the server up, is what fills the cache.
        newsList(openNews());
        server.stop();
        NewsActivity again = openNews();
        TextView error = again.findViewById(R.id.tvError);
        await(() -> error.getVisibility() == View.VISIBLE);
        // With the server down the error shows, yet the same 3 rows come from the cache.
        assertEquals(3, ((RecyclerView) again.findViewById(R.id.rv_news)).getAdapter().getItemCount());
    }

    private NewsActivity openNews() {
        return Robolectric.buildActivity(NewsActivity.class, newsScreen).setup().get();
    }

    private static RecyclerView newsList(NewsActivity news) {
        RecyclerView rv = news.findViewById(R.id.rv_news);
        await(() -> rv.getAdapter() != null);
        rv.measure(0, 0);
        // Robolectric does not lay views out, so rows only exist after this fixed 1080 by 2000
        // frame.
        rv.layout(0, 0, 1080, 2000);
        return rv;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
