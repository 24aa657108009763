/*
 * Binds SearchHistoryMsgActivity's search field, result list and empty tip, and makes the back
 * view call onViewClicked. unbind reverses this. Its null check on target means a second call
 * throws IllegalStateException rather than touching cleared fields.
 */
package chat.rocket.android.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity_ViewBinding;

public class SearchHistoryMsgActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchHistoryMsgActivity target;

  private View backView;

  @UiThread
  public SearchHistoryMsgActivity_ViewBinding(SearchHistoryMsgActivity target) {
    // Looks views up from the decor view, so the constructor must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHistoryMsgActivity_ViewBinding(final SearchHistoryMsgActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not an EditText. The text in quotes
    // identifies the field in the error.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.search_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.textViewEmptyTips = Utils.findRequiredViewAsType(source, R.id.empty_tips_text, "field 'textViewEmptyTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // Debounced, so rapid taps on back reach onViewClicked once per frame, not once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchHistoryMsgActivity target = this.target;
    // target is nulled just below, so any later call fails here first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.recyclerview = null;
    target.textViewEmptyTips = null;

    // Clearing the listener drops the reference from the back view to the activity.
    backView.setOnClickListener(null);
    backView = null;

    // The base binding's fields are cleared last, after this class's own.
    super.unbind();
  }
}
