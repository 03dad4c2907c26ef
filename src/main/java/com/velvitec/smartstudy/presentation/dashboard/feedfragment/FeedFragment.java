// PLACEHOLDER: owned by feed
package com.velvitec.smartstudy.presentation.dashboard.feedfragment;

import androidx.fragment.app.Fragment;

/** Placeholder until the feed owner's tab is merged. */
public class FeedFragment extends Fragment {

    public static int REQUEST_CODE_COMMENT_ANSWER = 101;
    public static int REQUEST_CODE_COMMENT_SHARE_TIP = 102;
}
