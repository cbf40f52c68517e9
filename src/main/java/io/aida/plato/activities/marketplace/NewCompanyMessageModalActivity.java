/*
 * Lets the author write a subject and text to one company and send them. The company arrives as
 * JSON text in the "company" extra. Send hands both fields, the author and the company to a
 * MessageLoader. On success it posts a LoadEvent on the default EventBus so listening screens
 * refresh, then closes; on failure a translated error shows and the screen stays open with the
 * text kept.
 */
package io.aida.plato.activities.marketplace;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.a1logics.iacde.R;

import io.aida.plato.activities.common.ScreenHost;
import io.aida.plato.activities.navigation.NavigationActivity;
import io.aida.plato.components.events.LoadEvent;
import io.aida.plato.models.Company;
import io.aida.plato.models.CompanyMessage;
import io.aida.plato.services.AuthorStore;
import io.aida.plato.services.Callback;
import io.aida.plato.services.MessageLoader;
import io.aida.plato.utils.JsonHelper;
import io.aida.plato.utils.ToastUtils;

/**
 * A new message to the company it is given: send posts it, posts a LoadEvent and closes.
 */
public class NewCompanyMessageModalActivity extends NavigationActivity {

    private Company company;
    private EditText subject;
    private EditText message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsed before initialize, because initialize sets the title and getToolbarTitle reads
        // the company's name.
        company = new Company(JsonHelper.parse(extras.getString("company")));
        initialize();
    }

    @Override
    public void bindViews() {
        subject = (EditText) findViewById(R.id.subject);
        message = (EditText) findViewById(R.id.message);
    }

    @Override
    public void bindListeners() {
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A MessageLoader and an AuthorStore are made fresh on each tap. The field texts
                // are read at tap time, so empty fields are sent as empty strings.
                new MessageLoader(view.getContext(), level).sendMessage(new AuthorStore(view.getContext(), level).getAuthor(),
                        company, subject.getText().toString(), message.getText().toString(), new Callback<CompanyMessage>() {
                            @Override
                            public void onResult(boolean success, CompanyMessage sent) {
                                if (success) {
                                    de.greenrobot.event.EventBus.getDefault().post(new LoadEvent());
                                    // This is NavigationActivity's close, which finishes the
                                    // screen.
                                    close();
                                } else {
                                    ToastUtils.show(NewCompanyMessageModalActivity.this,
                                            new ScreenHost(NewCompanyMessageModalActivity.this, level).translate("company_message.message.error"));
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void applyTheme() {

    }

    @Override
    protected void setup() {
        // Turns the action bar's home button into the close mark that calls close.
        setupNavigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_company_message;
    }

    @Override
    protected String getToolbarTitle() {
        return "Message to " + company.getName();
    }
}
