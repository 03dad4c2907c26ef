/*
 * Builds each ViewPager page from an ImportantQuestion and hands its buttons to the owning
 * ImprtantQuestionDetailsActivity. Sharing runs in two steps joined by the sharePage and
 * sharePosition fields. The share tap records its page and index, then asks the activity to check
 * permission. A later call to initiateShare reads those fields back.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.importantquestion.ImprtantQuestionDetailsActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.ImportantQuestionResponse;

import java.util.List;

/**
 * One important question with its answer per page. The favourite box goes to the activity's
 * onItemFavouriteClick, like and report open the UnivarsalMethods sheets, and share asks for storage
 * permission, after which initiateShare shares a picture of the page.
 */
public class ImportantQuestionDetailAdapter extends PagerAdapter {

    private final ImprtantQuestionDetailsActivity activity;
    private final List<ImportantQuestionResponse.ImportantQuestion> questionList;
    /**
     * The last page whose share button was pressed; a newer share tap overwrites it, and it stays
     * null until the first tap, so initiateShare does nothing before then.
     */
    private View sharePage;
    private int sharePosition;

    public ImportantQuestionDetailAdapter(ImprtantQuestionDetailsActivity activity, List<ImportantQuestionResponse.ImportantQuestion> questionList) {
        this.activity = activity;
        this.questionList = questionList;
    }

    @Override
    public int getCount() {
        return questionList == null ? 0 : questionList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImportantQuestionResponse.ImportantQuestion item = questionList.get(position);
        View page = LayoutInflater.from(activity).inflate(R.layout.page_important_question, container, false);
        ((TextView) page.findViewById(R.id.tvIqQuestion)).setText(item.getQuestion());
        ((TextView) page.findViewById(R.id.tvIqAnswer)).setText(item.getAnswer());
        CheckBox cbFavourite = page.findViewById(R.id.cbIqFavourite);
        // Only the value 1 checks the box; any other value leaves it unchecked.
        cbFavourite.setChecked(item.getIsFavorite() == 1);
        // The box itself is passed along so the activity can read or change its state.
        cbFavourite.setOnClickListener(v -> activity.onItemFavouriteClick(v, position, cbFavourite));
        page.findViewById(R.id.btIqLike).setOnClickListener(v -> activity.univarsalMethods.dialogLike(position, v, item));
        page.findViewById(R.id.btIqDislike).setOnClickListener(v -> activity.univarsalMethods.dialogDisLike(position, v, item));
        page.findViewById(R.id.btIqShare).setOnClickListener(v -> {
            sharePage = page;
            sharePosition = position;
            // The fields are set before the permission check, so they are in place however the
            // result comes back.
            activity.checkStoragePermission();
        });
        // The page was inflated with attachToRoot false, so the adapter adds it to the container
        // here and removes it in destroyItem.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** Shares a picture of the page whose share button was pressed, with the question's subject. */
    public void initiateShare() {
        // sharePosition is an index into the current list, so the list must still hold that index
        // when this runs.
        if (sharePage != null)
            activity.univarsalMethods.shareClick(activity, sharePage.findViewById(R.id.llIqPage),
                    questionList.get(sharePosition).getSubjectNameDisp());
    }
}
