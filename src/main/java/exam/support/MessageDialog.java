/*
 * Builds a non-cancelable alert dialog whose buttons record a boolean in a CountDownLatch-backed
 * holder. A caller can then block until the user answers. The intended order is createDialog,
 * show, awaitResult, then getResult. Neutral and positive clicks record true and negative records
 * false; only the positive button also calls the listener, before recording. awaitResult must run
 * on a thread other than the one delivering the clicks, since only a click releases the latch.
 */
package exam.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;

public class MessageDialog {
	public final AlertDialog.Builder dialogBuilder;
	public final ResultHolder resultHolder;

	public static MessageDialog createDialog(final Activity activity, DialogOptions options, final OnResultListener listener) {
		final ResultHolder holder = new ResultHolder();
		DialogStrings strings = new DialogStrings(activity, options);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		ScrollView messageView = createMessageView(activity, strings.getMessage());

		DialogInterface.OnClickListener neutralListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				holder.setResult(true);
				dialog.dismiss();
			}
		};

		// setCancelable(false) keeps back presses and outside touches from closing the dialog, so
		// the latch is released only by a button click.
		builder.setView(messageView)
			.setTitle(strings.getTitle())
			.setCancelable(false)
			.setNeutralButton(strings.getNeutralButtonText(), neutralListener);

		if (options.hasNegativeButton) {
			DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					holder.setResult(false);
					dialog.dismiss();
				}
			};
			builder.setNegativeButton(strings.getNegativeButtonText(), negativeListener);
		}

		if (options.hasPositiveButton) {
			DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.onResult(true);
					holder.setResult(true);
					dialog.dismiss();
				}
			};
			builder.setPositiveButton(strings.getPositiveButtonText(), positiveListener);
		}

		return new MessageDialog(builder, holder);
	}

	public static ScrollView createMessageView(Activity activity, String message) {
		float density = activity.getResources().getDisplayMetrics().density;
		// Padding is scaled by density and truncated. At density 2.75, 5 dp gives 13 px, and the
		// scroll view's 14 dp gives 38 px.
		int padding = dpToPx(density, 5);

		TextView textView = new TextView(activity);
		textView.setAutoLinkMask(15);
		textView.setText(message);
		textView.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
		textView.setPadding(padding, padding, padding, padding);
		textView.setFocusable(false);

		ScrollView scrollView = new ScrollView(activity);
		scrollView.setPadding(
			dpToPx(density, 14),
			dpToPx(density, 2),
			dpToPx(density, 10),
			dpToPx(density, 12)
		);
		scrollView.addView(textView);
		return scrollView;
	}

	public static int dpToPx(float density, int dp) {
		// The cast truncates rather than rounds. For example, density 1.5 with 3 dp gives 4.5,
		// which becomes 4.
		return (int) (density * dp);
	}

	public MessageDialog(AlertDialog.Builder dialogBuilder, ResultHolder resultHolder) {
		this.resultHolder = resultHolder;
		this.dialogBuilder = dialogBuilder;
	}

	public void show() {
		dialogBuilder.show();
	}

	public void awaitResult() {
		resultHolder.await();
	}

	public boolean getResult() {
		return resultHolder.getResult();
	}

	public interface OnResultListener {
		void onResult(boolean succeeded);
	}

	public static class ResultHolder {

		public final CountDownLatch latch;

		/**
		 * Stays false until a button calls setResult, and is also what getResult returns if await
		 * was interrupted first.
		 */
		public boolean result = false;

		public ResultHolder() {
			this.latch = new CountDownLatch(1);
		}

		public void setResult(boolean result) {
			// The field is written before countDown, and latch.await gives the waiting thread a
			// happens-before edge, so it sees this value without volatile.
			this.result = result;
			latch.countDown();
		}

		public void await() {
			try {
				latch.await();
			} catch (InterruptedException ignore) {
				// Restores the interrupt flag so callers can detect it. The result may still be
				// the default false in that case.
				Thread.currentThread().interrupt();
			}
		}

		public boolean getResult() {
			return result;
		}
	}

}
