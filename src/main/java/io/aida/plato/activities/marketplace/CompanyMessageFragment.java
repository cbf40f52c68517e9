/*
 * Shows one company message with its comment thread and lets a logged-in user add a comment.
 * onCreate parses the message from the company_message argument and builds the comment poster and
 * avatar loader. init then fills in the subject, body, author and company avatars and calls
 * loadComments, which hides the list behind a spinning overlay, fetches the comments for the
 * message id and hands a successful result to showComments. Pressing done in the comment box posts
 * the text; a successful post clears the box, reloads the thread and announces the new comment on
 * the EventBus.
 */
package io.aida.plato.activities.marketplace;

import agency.tango.android.avatarview.views.AvatarView;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a1logics.iacde.R;
import com.pnikosis.materialishprogress.ProgressWheel;

import io.aida.plato.LoginHelper;
import io.aida.plato.models.Author;
import io.aida.plato.models.CommentList;
import io.aida.plato.models.CompanyMessage;
import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.activities.common.ScreenHost;
import io.aida.plato.activities.posts.CommentsAdapter;
import io.aida.plato.activities.posts.NewCommentEvent;
import io.aida.plato.services.Callback;
import io.aida.plato.services.CommentPoster;
import io.aida.plato.services.CommentPosterImpl;
import io.aida.plato.utils.JsonHelper;
import io.aida.plato.utils.StringUtils;
import io.aida.plato.utils.ToastUtils;

import java.util.Arrays;

public class CompanyMessageFragment extends BaseFragment {

    /**
     * Used here only to turn label and message keys into display text.
     */
    private ScreenHost translator;
    private CommentPoster commentPoster;

    @BindView(R.id.comment_edit) EditText commentEdit;
    @BindView(R.id.edit_container) View editContainer;
    @BindView(R.id.posting_progress) ProgressWheel progress;
    @BindView(R.id.list) RecyclerView list;
    @BindView(R.id.overlay_progress) ProgressWheel overlayProgress;
    @BindView(R.id.overlay) View overlay;

    @BindView(R.id.person) TextView person;
    @BindView(R.id.subject) TextView subject;
    @BindView(R.id.message) TextView message;
    @BindView(R.id.profile_image) AvatarView profileImage;
    @BindView(R.id.company_image) AvatarView companyImage;
    private agency.tango.android.avatarview.loader.PicassoLoader avatarLoader;

    @BindView(R.id.company_message_card) View companyMessageCard;

    private CommentsAdapter commentsAdapter;
    private CompanyMessage companyMessage;
    
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        Bundle args = getArguments();
        translator = new ScreenHost(getActivity(),level);
        // The argument holds the message as a JSON string. CompanyMessageModalActivity fills it
        // from CompanyMessage.toString, and init and both callbacks read the parsed
        // companyMessage.
        String companyMessageJson = args.getString("company_message");
        companyMessage = new CompanyMessage(JsonHelper.parse(companyMessageJson));

        commentPoster = new CommentPosterImpl(getActivity(),level);
        avatarLoader = new agency.tango.android.avatarview.loader.PicassoLoader();
    }

    @Override
    protected void init() {        
        subject.setText(companyMessage.getSubject());
        message.setText(companyMessage.getMessage());
        
        Author author = companyMessage.getAuthor();
        person.setText(author.getName());
        // The last argument of loadImage is the text the avatar shows in place of an image: the
        // author's initials for the profile, and the company name for the company.
        avatarLoader.loadImage(profileImage, author.getImageUrl(), author.getInitials());
        avatarLoader.loadImage(companyImage, companyMessage.getCompany().getImageUrl(), companyMessage.getCompany().getName());

        loadComments();
    }
    
    private void loadComments() {
        // The overlay stays up until a successful result arrives. After a failure, or if the
        // fragment is no longer active, nothing changes and the spinner keeps turning.
        list.setVisibility(View.GONE);
        overlay.setVisibility(View.VISIBLE);
        overlayProgress.spin();
        commentPoster.getComments(companyMessage.getId(), new Callback<CommentList>() {
            @Override
            public void onResult(boolean success, CommentList comments) {
                // isActive keeps a late callback from touching the views of a fragment that has
                // left the screen.
                if (success  && isActive()) {
                    list.setVisibility(View.VISIBLE);
                    overlay.setVisibility(View.GONE);
                    showComments(comments);
                }
            }
        });
    }

    private void showComments(CommentList comments){
        // Each call replaces the adapter and layout manager outright, so after a post the whole
        // thread is rebuilt from the freshly loaded list.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());        
        commentsAdapter = new CommentsAdapter(getActivity(),level,comments,"",false);
        list.setLayoutManager(llm);
        list.setHasFixedSize(true);
        list.setAdapter(wrapAdapter(commentsAdapter));
    }

    @Override
    public void applyTheme() {
        styler.styleScreen(getView());
        styler.styleCard(editContainer);
        styler.styleTexts(Arrays.<TextView>asList(commentEdit));
        progress.setBarColor(styler.getAccentColor());
        commentEdit.setHint(translator.translate("comment.labels.comments_hint"));
        styler.styleCard(companyMessageCard, Arrays.asList(subject,message,person));
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this,getView());
    }

    @Override
    public void bindListeners() {
        progress.setVisibility(View.GONE);
        commentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // Only the done action is handled. Any other editor action returns false and gets
                // the default behavior.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    final String message = commentEdit.getText().toString();
                    // An empty comment shows a toast and returns true, which consumes the action
                    // without a network call.
                    if (StringUtils.isEmpty(message)) {
                        ToastUtils.show(getActivity(), translator.translate("comment.message.validation"));
                        handled = true;
                    } else {
                        progress.setVisibility(View.VISIBLE);
                        progress.spin();
                        // On this path handled stays false, so the editor's default done behavior
                        // also runs while the post is in flight.
                        commentPoster.postComment(companyMessage.getId(), message, new Callback<String>() {
                            @Override
                            public void onResult(boolean success, final String commentId) {
                                if (isActive()) {
                                    progress.setVisibility(View.GONE);
                                    // On success the box is emptied, the thread is reloaded so the
                                    // new comment shows up, and a NewCommentEvent with the
                                    // returned id and the CompanyMessage type goes out to other
                                    // subscribers.
                                    if (success) {
                                        commentEdit.setText("");
                                        loadComments();
                                        de.greenrobot.event.EventBus.getDefault().post(new NewCommentEvent(commentId, "CompanyMessage"));
                                        Snackbar.make(getView(), translator.translate("comment.message.success"), Snackbar.LENGTH_LONG).show();
                                    } else {
                                        Snackbar.make(getView(), translator.translate("comment.message.error"), Snackbar.LENGTH_LONG).show();
                                    }
                                }
                            }
                        });
                    }
                }
                return handled;
            }
        });

        // Logged-out users see the box disabled, with a login prompt as its hint instead of the
        // comment hint.
        if (!LoginHelper.isLoggedIn(getActivity(),level)) {
            commentEdit.setEnabled(false);
            commentEdit.setHint(translator.translate("comment.message.login_to_post"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.company_message;
    }

    @Override
    public void reload() {
        onContentLoaded();
    }
}
