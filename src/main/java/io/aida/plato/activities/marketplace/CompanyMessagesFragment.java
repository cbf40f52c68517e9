/*
 * Lists company messages in one of three scopes, chosen from the arguments: one company's messages
 * when a company is given, the user's companies' messages when to_my_companies is set, and all
 * messages otherwise. init runs the load behind a login check and swaps in a new list only when
 * the result differs from what is shown. reload and LoadEvent both rerun init. The new message
 * button is shown only when there is a company, and it opens NewCompanyMessageModalActivity for
 * that company after a second login check.
 */
package io.aida.plato.activities.marketplace;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a1logics.iacde.R;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.models.Author;
import io.aida.plato.models.Company;
import io.aida.plato.models.MessageList;
import io.aida.plato.services.Callback;
import io.aida.plato.services.MessageLoader;
import io.aida.plato.components.events.LoadEvent;
import io.aida.plato.utils.AccessCallback;
import io.aida.plato.utils.IntentBuilder;
import io.aida.plato.utils.JsonHelper;
import io.aida.plato.utils.LoginGuard;
import io.aida.plato.utils.recycler.RecyclerStyler;

import java.util.Arrays;

public class CompanyMessagesFragment extends BaseFragment {

    @BindView(R.id.list) RecyclerView list;
    @BindView(R.id.new_message) Button newMessage;

    private MessagesAdapter adapter;
    private Company company;
    private MessageList messages = new MessageList();

    private MessageLoader messageLoader;

    private boolean toMyCompanies = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        String companyJson = args.getString("company");
        // A missing company argument leaves company null, which selects one of the other two
        // scopes and hides the new message button.
        if (companyJson != null) {
            company = new Company(JsonHelper.parse(companyJson));
        }
        // The flag counts only when no company is given; with both set, init loads the company's
        // messages.
        toMyCompanies = args.getBoolean("to_my_companies",false);
        messageLoader = new MessageLoader(getActivity(), level);
    }

    @Override
    protected void init() {
        // Loading waits until access is granted. authorStore is read only inside this callback.
        LoginGuard.requireLogin(getActivity(), level, new AccessCallback() {
            @Override
            public void onAccessGranted() {
                Author author = authorStore.getAuthor();
                // Scope precedence is a company first, then to_my_companies, then all messages,
                // and each branch handles its result the same way.
                if (company != null) {
                    messageLoader.loadCompanyMessages(author, company, new Callback<MessageList>() {
                        @Override
                        public void onResult(boolean success, MessageList messageList) {
                            if (success && isActive()) {
                                // The list is rebuilt only when the loaded MessageList is not
                                // equal to the one shown, and onContentLoaded runs either way. The
                                // field starts as an empty MessageList, so the first comparison
                                // has a value. A failed load calls neither.
                                if (!CompanyMessagesFragment.this.messages.equals(messageList)) {
                                    CompanyMessagesFragment.this.messages = messageList;
                                    showList();
                                }
                                onContentLoaded();
                            }
                        }
                    });
                } else if (toMyCompanies) {
                    messageLoader.loadMyCompanyMessages(author, new Callback<MessageList>() {
                        @Override
                        public void onResult(boolean success, MessageList messageList) {
                            if (success && isActive()) {
                                if (!CompanyMessagesFragment.this.messages.equals(messageList)) {
                                    CompanyMessagesFragment.this.messages = messageList;
                                    showList();
                                }
                                onContentLoaded();
                            }
                        }
                    });
                } else {
                    messageLoader.loadAllMessages(author, new Callback<MessageList>() {
                        @Override
                        public void onResult(boolean success, MessageList messageList) {
                            if (success && isActive()) {
                                if (!CompanyMessagesFragment.this.messages.equals(messageList)) {
                                    CompanyMessagesFragment.this.messages = messageList;
                                    showList();
                                }
                                onContentLoaded();
                            }
                        }

                    });
                }
            }
        });
    }

    /**
     * This only ever hides the button. With a company present, its visibility is left as the
     * layout sets it.
     */
    protected void updateNewMessageVisibility() {
        if (company == null) {
            newMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this, getView());
        RecyclerStyler.style(list);
        // Called after ButterKnife.bind, so newMessage is already set.
        updateNewMessageVisibility();
    }

    @Override
    public void bindListeners() {
        newMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginGuard.requireLogin(getActivity(), level, new AccessCallback() {
                    @Override
                    public void onAccessGranted() {
                        // company is non-null here because the button is hidden without one. It
                        // travels as its JSON string under the company key, with level alongside.
                        Intent intent = new Intent(getActivity(), NewCompanyMessageModalActivity.class);
                        new IntentBuilder(intent)
                                .put("level", level)
                                .put("company", company.toString()).apply();
                        getActivity().startActivity(intent);
                    }
                });
            }
        });
    }

    private void showList() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        // A new adapter is built from the messages field each time, so this must run after the
        // field is updated.
        adapter = new MessagesAdapter(getActivity(),messages,level);
        list.setLayoutManager(llm);
        list.setHasFixedSize(true);
        list.setAdapter(wrapAdapter(adapter));
    }

    @Override
    public void applyTheme() {
        styler.styleScreen(getView());
        styler.styleButtons(Arrays.asList(newMessage));
    }

    @Override
    public void onEvent(LoadEvent event) {
        // Data-change events rerun the whole load, including the access check, just as reload
        // does.
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.company_messages;
    }

    @Override
    public void reload() {
        init();
    }
}
