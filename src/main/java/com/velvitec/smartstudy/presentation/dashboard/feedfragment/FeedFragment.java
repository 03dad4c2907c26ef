/*
 * onCreateView builds the list over feedList, sends every adapter tap to this fragment and loads
 * page 1; scrolling to the end then asks for the next page. Every server request goes through
 * call, which runs it on an io thread, delivers the answer on the main thread and holds its
 * Disposable in disposables until the view is destroyed. feedList, pageIndex and loading make up
 * the shared paging state. loadFeed moves it forward one page at a time, and reloadShown rebuilds
 * it from pages 1 to pageIndex. The many adapter callbacks come down to a handful of actions, and
 * each action looks up its post through feedAt.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.adapter.FeedAdapter;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter.CreateFeedActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter.EditFeedActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedData;
import com.velvitec.smartstudy.repository.pojo.reSysllbabus.RfSyllabus;
import com.velvitec.smartstudy.repository.pojo.rffeedlistdata.RfFeedListData;
import com.velvitec.smartstudy.repository.server.ServerRepository;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.FeedDeleteAndEditPopup;
import com.velvitec.smartstudy.utility.FeedEditDeletePopup;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The Feed tab: pages of posts of the user's board, medium and class (ServerRepository.rffeed),
 * with likes and dislikes, sharing, reports, the author's edit and delete, asking a question
 * (with a subject) or sharing a tip, and each post's answers in FeedDetailsActivity. A like, an
 * edit or a reply loads the pages shown again, in place; a new post or a delete reloads page 1.
 */
public class FeedFragment extends Fragment implements FeedAdapter.onRecyclerViewItemClickListener {

    /** Result codes of FeedDetailsActivity: its back icon, and the system back. */
    public static int REQUEST_CODE_COMMENT_ANSWER = 101;
    /**
     * onActivityResult treats the two codes alike: either one reloads the pages shown.
     */
    public static int REQUEST_CODE_COMMENT_SHARE_TIP = 102;
    /**
     * Request codes for the three screens started for a result; onActivityResult uses them to tell
     * the answers apart.
     */
    private static final int REQUEST_DETAILS = 11;
    private static final int REQUEST_CREATE = 12;
    private static final int REQUEST_EDIT = 13;
    /**
     * Sent by fetch as two of its filter parts, and by the tip button as the subject id.
     */
    private static final String ZERO = "00000000-0000-0000-0000-000000000000";

    /**
     * The adapter is built over this same list object, so the fragment changes it in place with
     * clear and addAll and never reassigns it.
     */
    public List<FeedData> feedList = new ArrayList<>();
    public FeedAdapter feedAdapter;
    public Preference preference;
    public ServerRepository serverRepository;
    private TextView tx_emptyFeed;
    /** Pages are numbered from 1; no page is asked for while one is loading or after an empty one. */
    private int pageIndex = 1;
    /**
     * Starts true, so no scroll can ask for page 2 before page 1 has answered.
     */
    private boolean loading = true;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed, container, false);
        preference = Preference.getInstance(getActivity());
        serverRepository = new ServerRepository(getActivity());
        tx_emptyFeed = view.findViewById(R.id.tx_emptyFeed);
        RecyclerView recyclerView = view.findViewById(R.id.recycleView_feed);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The three empty lists are passed as they are; the fragment fills only feedList.
        feedAdapter = new FeedAdapter(getActivity(), feedList, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        setListeners();
        recyclerView.setAdapter(feedAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls. For example, with 10 posts, the last
                // visible index 9 is at least 9, so page pageIndex + 1 is requested; the loading
                // flag keeps a second scroll event from asking again.
                if (dy > 0 && !loading && layoutManager.findLastVisibleItemPosition() >= feedList.size() - 1) {
                    loadFeed(pageIndex + 1);
                }
            }
        });
        view.findViewById(R.id.tx_askQuestion).setOnClickListener(v -> chooseSubject());
        // A tip has no subject, so it goes straight to CreateFeedActivity with feed type 3 and an
        // empty subject name.
        view.findViewById(R.id.tx_shareTip).setOnClickListener(v -> createFeed("shareTip", ZERO, "", "3"));
        // The first page fills the list; loading stays true until it answers.
        loadFeed(1);
        return view;
    }

    /** The adapter has one listener slot per tap; this fragment takes them all. */
    private void setListeners() {
        feedAdapter.setViewmenuItemClickListener(this);
        feedAdapter.setViewMenuTipItemClickListener(this);
        feedAdapter.setViewLikeItemClickListener(this);
        feedAdapter.setViewUnLikeItemClickListener(this);
        feedAdapter.setViewLikeAnsItemClickListener(this);
        feedAdapter.setViewUnLikeAnsItemClickListener(this);
        feedAdapter.setViewFilterLikeVideoItemClickListener(this);
        feedAdapter.setViewFilterUnLikeVideoItemClickListener(this);
        feedAdapter.setViewFilterLikeBlockItemClickListener(this);
        feedAdapter.setViewFilterUnLikeBlockItemClickListener(this);
        feedAdapter.setViewCommentItemClickListener(this);
        feedAdapter.setViewReadMoreAnsItemClickListener(this);
        feedAdapter.setViewReadMoreSharetipItemClickListener(this);
        feedAdapter.setViewAnsstatusItemClickListener(this);
        feedAdapter.setViewAnsbuttonItemClickListener(this);
        feedAdapter.setViewOuestionImageItemClickListener(this);
        feedAdapter.setViewFiltercommentVideoItemClickListener(this);
        feedAdapter.setViewFiltercommentBlockItemClickListener(this);
        feedAdapter.setViewFilterImageBlockItemClickListener(this);
        feedAdapter.setViewContentPromotionItemClickListener(this);
        feedAdapter.setViewCommentVideoItemClickListener(this);
        feedAdapter.setViewCommentNextVideoItemClickListener(this);
        feedAdapter.setViewCommentBlockItemClickListener(this);
        feedAdapter.setViewFlagAnsItemClickListener(this);
        feedAdapter.setOnItemFlagLisnter(this);
        feedAdapter.setViewSharetipItemClickListener(this);
        feedAdapter.setViewAnssShareItemClickListener(this);
        feedAdapter.setViewSharePromotionItemClickListener(this);
        feedAdapter.setViewFilterShareVideoItemClickListener(this);
        feedAdapter.setViewShareBlockFilterItemClickListener(this);
        feedAdapter.setViewFilterVideoPlayItemClickListener(this);
    }

    /** Runs a ServerRepository call off the main thread and hands a non-null answer to done. */
    private <T> void call(Callable<T> request, Consumer<T> done) {
        // A failure still shows the toast, because the three-argument call shows it before handing
        // the error on; this overload only adds nothing after it.
        call(request, done, error -> {
        });
    }

    /** As above; a failure is shown to the user and then handed to failed. */
    private <T> void call(Callable<T> request, Consumer<T> done, Consumer<Throwable> failed) {
        // In RxJava 2, fromCallable turns a null result into an error, so a null from the request
        // shows the toast instead of reaching done. clear in onDestroyView drops calls that are
        // still pending.
        disposables.add(Observable.fromCallable(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done, error -> {
                    Toast.makeText(getActivity(), R.string.something_wrong, Toast.LENGTH_SHORT).show();
                    failed.accept(error);
                }));
    }

    private static RequestBody part(String value) {
        // Each filter goes as a plain-text multipart part, and a null value is sent as empty text.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /** All feed types, all subjects, no date filter, the given page. */
    private RfFeedListData fetch(int page) {
        return serverRepository.rffeed(preference.getHeader(), part(preference.getBoardId()),
                part(preference.getMediumId()), part(preference.getClassId()), part(ZERO), part(ZERO), part(""),
                part(String.valueOf(page)));
    }

    /** Page 1 replaces the list; later pages are appended. */
    public void loadFeed(int page) {
        // Set before the request, so scrolls that arrive while it is pending are ignored.
        loading = true;
        call(() -> fetch(page), data -> {
            if (page == 1) {
                feedList.clear();
            }
            // A null or empty page counts as no data.
            boolean any = data.getData() != null && !data.getData().isEmpty();
            if (any) {
                feedList.addAll(data.getData());
                // pageIndex moves only when the page had posts, so the next scroll asks for page +
                // 1 relative to the last page that returned posts.
                pageIndex = page;
            }
            feedAdapter.notifyDataSetChanged();
            tx_emptyFeed.setVisibility(feedList.isEmpty() ? View.VISIBLE : View.GONE);
            // Worked example: page 3 returns posts, so loading becomes false and paging goes on;
            // page 4 returns none, so pageIndex stays 3 and loading stays true. Scrolling then
            // stops asking until loadFeed(1) runs again.
            loading = !any;
        }, error -> loading = false);
    }

    /** Pages 1 to pageIndex again, in place of the posts loaded, so none leaves the list. */
    private void reloadShown() {
        // last is captured before the request, so the pages fetched are the pages shown when the
        // reload began.
        int last = pageIndex;
        call(() -> {
            List<FeedData> all = new ArrayList<>();
            for (int page = 1; page <= last; page++) {
                List<FeedData> data = fetch(page).getData();
                // A page with no data adds nothing and the loop goes on to the next page.
                all.addAll(data == null ? new ArrayList<>() : data);
            }
            return all;
        }, all -> {
            // If more pages were appended while the reload ran, for example pageIndex grew from 3
            // to 4, the rebuilt list holds only pages 1 to 3, so pageIndex returns to 3.
            pageIndex = Math.min(pageIndex, last);
            feedList.clear();
            feedList.addAll(all);
            feedAdapter.notifyDataSetChanged();
            // The empty-feed label follows the rebuilt list, just as it does after loadFeed.
            tx_emptyFeed.setVisibility(feedList.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    private FeedData feedAt(int position) {
        // An out-of-range position gives null, and every caller then does nothing for that tap.
        return position >= 0 && position < feedList.size() ? feedList.get(position) : null;
    }

    private void likeDislike(int position, boolean isLike) {
        FeedData feed = feedAt(position);
        if (feed != null) {
            // The server's message is shown, and then the pages shown are fetched again so the
            // counts refresh without losing the user's place in the list.
            call(() -> serverRepository.rfLikeDisLike(preference.getHeader(), feed.getFeedId(), "1", isLike), result -> {
                Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
                reloadShown();
            });
        }
    }

    /** Opens the post with its answers, with the extras FeedDetailsActivity reads. */
    private void openDetails(int position) {
        FeedData feed = feedAt(position);
        if (feed == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), FeedDetailsActivity.class);
        // The page and the position are sent as text extras, not numbers.
        intent.putExtra("page", String.valueOf(pageIndex));
        intent.putExtra("feedID", feed.getFeedId());
        intent.putExtra("quest", feed.getFeedContent());
        intent.putExtra("time", feed.getCreatedDateTime());
        intent.putExtra("name", feed.getUserName());
        intent.putExtra("questImage", feed.getPrimaryImage());
        intent.putExtra("roll", "");
        intent.putExtra("profile", feed.getUserProfileImage());
        // The same count is sent twice: as a number under commentAnswer and as text under
        // commentCount.
        intent.putExtra("commentAnswer", feed.getCommentCount());
        intent.putExtra("position", String.valueOf(position));
        intent.putExtra("commentCount", String.valueOf(feed.getCommentCount()));
        startActivityForResult(intent, REQUEST_DETAILS);
    }

    /** A question needs a subject of the user's class: the syllabus list names them. */
    private void chooseSubject() {
        // execute is a blocking Retrofit call; it is allowed here because call runs the request on
        // an io thread.
        call(() -> RfClient.getRfApi().getSyllabusList(preference.getHeader(), preference.getBoardId(),
                preference.getMediumId(), preference.getClassId()).execute().body(), syllabus -> {
            List<RfSyllabus.Syllabus> subjects = syllabus.getData() == null ? new ArrayList<>() : syllabus.getData();
            String[] names = new String[subjects.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = subjects.get(i).getSubjectName();
            }
            // names and subjects share their indexes, so which selects both the subject id and the
            // name shown. An empty syllabus gives a dialog with no items.
            new AlertDialog.Builder(getActivity()).setTitle(R.string.feed_choose_subject)
                    .setItems(names, (dialog, which) -> createFeed("askQuestion",
                            subjects.get(which).getSubjectID(), names[which], "2")).show();
        });
    }

    /** Feed type 2 is a question card, 3 a tip card. */
    private void createFeed(String screen, String subjectId, String subject, String feedType) {
        Intent intent = new Intent(getActivity(), CreateFeedActivity.class);
        intent.putExtra("screen", screen);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subject", subject);
        intent.putExtra("feedtype", feedType);
        // Both the question and the tip forms come back through REQUEST_CREATE.
        startActivityForResult(intent, REQUEST_CREATE);
    }

    /** The author's menu: edit the post in EditFeedActivity, or delete it. */
    private void ownPostMenu(int position) {
        FeedData feed = feedAt(position);
        if (feed == null) {
            return;
        }
        new FeedDeleteAndEditPopup(getActivity(), new FeedEditDeletePopup() {
            @Override
            public void onClickfeedEditData(View view) {
                Intent intent = new Intent(getActivity(), EditFeedActivity.class);
                intent.putExtra("mvoing_commentScreen", "0");
                // Feed type 2 reopens as a question and any other type as a tip, matching the
                // screens that createFeed opens.
                intent.putExtra("screen", feed.getFeedType() == 2 ? "askQuestion" : "shareTip");
                intent.putExtra("subjectId", feed.getSubjectID());
                intent.putExtra("subject", feed.getSubjectNameDisp());
                intent.putExtra("feedtype", String.valueOf(feed.getFeedType()));
                intent.putExtra("feedID", feed.getFeedId());
                intent.putExtra("feedContent", feed.getFeedContent());
                intent.putExtra("userName", feed.getUserName());
                intent.putExtra("userImage", feed.getUserProfileImage());
                intent.putExtra("feedImage", feed.getPrimaryImage());
                startActivityForResult(intent, REQUEST_EDIT);
            }

            @Override
            public void onClickfeedDeleteData(View view) {
                call(() -> serverRepository.rfDeleteFeed(preference.getHeader(), feed.getFeedId()), result -> {
                    Utility.showSnackBar(getView(), result.getMessage());
                    // A delete reloads from page 1, which clears the list and restarts paging,
                    // instead of rebuilding the shown pages in place.
                    loadFeed(1);
                });
            }
        }).dailogEditDeleteFeed();
    }

    /** Reports a post as spam, as the answers' report sheet does for an answer; thanks only on success. */
    private void report(int position) {
        FeedData feed = feedAt(position);
        if (feed != null) {
            // The report always uses the spam_or_abuse text with ReportType 1.
            String json = "{\"FeedId\":\"" + feed.getFeedId() + "\",\"ReportDesciption\":\""
                    + getString(R.string.spam_or_abuse) + "\",\"ReportType\":\"1\"}";
            call(() -> {
                Response<ResponseBody> response = RfClient.getRfApi().reportFeed(preference.getHeader(),
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).execute();
                // A successful reply and an error reply are both parsed as JSON, so the server's
                // message can be shown in either case.
                return new JSONObject((response.isSuccessful() ? response.body() : response.errorBody()).string());
            }, answer -> Toast.makeText(getActivity(), answer.optBoolean("success") ? getString(R.string.feed_reported)
                    : answer.optString("message"), Toast.LENGTH_SHORT).show());
        }
    }

    private void share(int position) {
        FeedData feed = feedAt(position);
        if (feed != null) {
            // The share text pairs the post's promotion title with its content, passed through
            // String.valueOf.
            startActivity(Intent.createChooser(Utility.getShareIntent(getActivity(), feed.getPromotionTitle(),
                    String.valueOf(feed.getFeedContent())), getString(R.string.share)));
        }
    }

    /** Counts a view of the video post and opens its video. */
    private void playVideo(int position) {
        FeedData feed = feedAt(position);
        if (feed != null && feed.getStvideoUrl() != null) {
            // The view-count request is not awaited: the video opens at once, and only a failed
            // count shows the toast.
            call(() -> serverRepository.rfViewCount(preference.getHeader(), feed.getFeedId()), result -> {
            });
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(feed.getStvideoUrl())));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // && binds before ||, so this is true for details closed with code 101 or 102, or for edit
        // closed with RESULT_OK or 2. Details closed with RESULT_CANCELED changes nothing.
        boolean changed = requestCode == REQUEST_DETAILS && (resultCode == REQUEST_CODE_COMMENT_ANSWER
                || resultCode == REQUEST_CODE_COMMENT_SHARE_TIP)
                || requestCode == REQUEST_EDIT && (resultCode == Activity.RESULT_OK || resultCode == 2);
        // A new post reloads from page 1, which resets the paging state too.
        if (requestCode == REQUEST_CREATE && resultCode == 2) {
            loadFeed(1);
        } else if (changed) {
            reloadShown();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, not dispose, lets the same CompositeDisposable take new calls if the view is
        // created again.
        disposables.clear();
    }

    @Override
    public void onItemMenuClicklisntener(View view, int i) {
        ownPostMenu(i);
    }

    @Override
    public void onItemmenuTipClicklisntener(View view, int i) {
        ownPostMenu(i);
    }

    /**
     * All four like taps send a like for the post in row i.
     */
    @Override
    public void onItemLikeClicklisntener(View view, int i) {
        likeDislike(i, true);
    }

    @Override
    public void onItemLikeAnsClicklisntener(View view, int i) {
        likeDislike(i, true);
    }

    @Override
    public void onItemFilterVideolikeClicklisntener(View view, int i) {
        likeDislike(i, true);
    }

    @Override
    public void onItemFilterBlockLikeClicklisntener(View view, int i) {
        likeDislike(i, true);
    }

    /**
     * All four dislike taps send a dislike for the post in row i.
     */
    @Override
    public void onItemUnLikeClicklisntener(View view, int i) {
        likeDislike(i, false);
    }

    @Override
    public void onItemUnLikeAnsClicklisntener(View view, int i) {
        likeDislike(i, false);
    }

    @Override
    public void onItemFilterVideoUnlikeClicklisntener(View view, int i) {
        likeDislike(i, false);
    }

    @Override
    public void onItemFilterBlockUnLikeClicklisntener(View view, int i) {
        likeDislike(i, false);
    }

    /**
     * Every comment, answer, read-more and image tap opens the same details screen for row i.
     */
    @Override
    public void onItemCommentClicklisntener(View view, int i) {
        openDetails(i);
    }

    @Override
    public void onItemReadMoreAnsClicklisntener(View view, int i) {
        openDetails(i);
    }

    @Override
    public void onItemReadMoreShareClicklisntener(View view, int i) {
        openDetails(i);
    }

    @Override
    public void onItemAnsStatusClicklisntener(View view, int i) {
        openDetails(i);
    }

    @Override
    public void onItemAnsButtonClicklisntener(View view, int i) {
        openDetails(i);
    }

    @Override
    public void onItemQuestionImageClicklisntener(View view, int i) {
        openDetails(i);
    }

    @Override
    public void onItemAnsImageClicklisntener(View view, int i) {
        openDetails(i);
    }

    @Override
    public void onItemFilterVideoCommentClicklisntener(View view, int i) {
        openDetails(i);
    }

    @Override
    public void onItemFilterCommentBlockClicklisntener(View view, int i) {
        openDetails(i);
    }

    @Override
    public void onItemFilterImageBlockShareClicklisntener(View view, int i) {
        openDetails(i);
    }

    @Override
    public void onItemContentPromotionClicklisntener(View view, int i) {
        openDetails(i);
    }

    /** Carousel comments pass the card index first and the feed row second. */
    @Override
    public void onItemVideoCommentClicklisntener(View view, int postCommontPosition, int position) {
        openDetails(position);
    }

    @Override
    public void onItemNextVideoCommentClicklisntener(View view, int postCommontPosition, int position) {
        openDetails(position);
    }

    @Override
    public void onItemBlockCommentClicklisntener(View view, int postCommontPosition, int position) {
        openDetails(position);
    }

    /**
     * Flag taps on a post or an answer card, and the report listener, all report the post in that
     * row.
     */
    @Override
    public void onItemFlagClicklisntener(View view, int i) {
        report(i);
    }

    @Override
    public void onItemFlagAnsClicklisntener(View view, int i) {
        report(i);
    }

    @Override
    public void onItemReportLisntener(View view, int position) {
        report(position);
    }

    /**
     * Every share tap shares the post in row i the same way.
     */
    @Override
    public void onItemShareTipClicklisntener(View view, int i) {
        share(i);
    }

    @Override
    public void onItemShareAnsClicklisntener(View view, int i) {
        share(i);
    }

    @Override
    public void onItemSharePromotionClicklisntener(View view, int i) {
        share(i);
    }

    @Override
    public void onItemFilterVideoShareClicklisntener(View view, int i) {
        share(i);
    }

    @Override
    public void onItemFilterBlockShareClicklisntener(View view, int i) {
        share(i);
    }

    /**
     * Only the filtered video card opens a video; a tap on a card without a URL does nothing.
     */
    @Override
    public void onItemFilterVideoPlayClicklisntener(View view, int i) {
        playVideo(i);
    }

    /** The carousels' cards carry no post of their own: their other taps change nothing. */
    @Override
    public void onItemVideoPlayClicklisntener(View view, int postPositionVideo, int position) {
    }

    /**
     * These carousel callbacks get only a card index, with no feed row, so they have no post to
     * act on.
     */
    @Override
    public void onItemVideoShareMultipleClicklisntener(View view, int playPostPosition) {
    }

    @Override
    public void onItemVideoUnLikeClicklisntener(View view, int postCommontPosition) {
    }

    @Override
    public void onItemVideoLikeClicklisntener(View view, int postCommontPosition) {
    }

    @Override
    public void onItemBlockContentClicklisntener(View view, int postCommontPosition) {
    }

    @Override
    public void onItemBlockImageClicklisntener(View view, int postCommontPosition) {
    }

    @Override
    public void onItemBlockShareClicklisntener(View view, int postCommontPosition) {
    }

    @Override
    public void onItemBlockUnLikeClicklisntener(View view, int postCommontPosition) {
    }

    @Override
    public void onItemBlockLikeClicklisntener(View view, int postCommontPosition) {
    }

    @Override
    public void onItemNextVideoShareClicklisntener(View view, int playPostPosition) {
    }

    @Override
    public void onItemNextVideoPlayClicklisntener(View view, int postPositionVideo) {
    }

    @Override
    public void onItemNextVideoUnLikeClicklisntener(View view, int postCommontPosition) {
    }

    @Override
    public void onItemNextVideoLikeClicklisntener(View view, int postCommontPosition) {
    }
}
