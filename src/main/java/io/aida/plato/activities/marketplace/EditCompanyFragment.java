/*
 * A form for a company. Its fields are filled from the "company" argument JSON, or left empty for
 * a new company, and the save button sends the edited company through CompanyService. Saving
 * copies the original JSON and overwrites only the six text keys, so any other keys pass through
 * unchanged. On success a LoadEvent is posted and the host activity finishes; on failure a
 * translated toast appears and the form stays. A picked location's address comes back through
 * onActivityResult.
 */
package io.aida.plato.activities.marketplace;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.a1logics.iacde.R;
import com.f.b.u;
import com.google.android.flexbox.FlexboxLayout;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.components.aspectviews.CoverImageView;
import io.aida.plato.components.events.LoadEvent;
import io.aida.plato.models.Company;
import io.aida.plato.services.CompanyService;
import io.aida.plato.services.HostedCallback;
import io.aida.plato.utils.JsonHelper;
import io.aida.plato.utils.ToastUtils;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import standin.LocationPickerActivity;

/**
 * Edits the company of the "company" argument, or a new company without one, and saves it.
 */
public class EditCompanyFragment extends BaseFragment {
    /**
     * Request code that onActivityResult matches to recognise the location picker's answer.
     */
    private static final int SELECT_LOCATION = 1;

    // Views, set by EditCompanyFragment_ViewBinding through ButterKnife.bind.
    EditText title, email, web, phone, about, address;
    TextView aboutLabel, emailLabel, webLabel, phoneLabel, documentsLabel, productsLabel, selectLocationLabel,
            categoryLabel;
    CoverImageView cover;
    ImageView logo, phoneImage, emailImage, webImage, newProduct, newDocument;
    View card, emailCard, webCard, phoneCard, aboutCard, productsCard, documentsCard, locationCard, locationContainer,
            mapContainer, categoriesCard, categoriesContainer, separatorWeb, separatorLocation, separatorEmail,
            separatorPhone, separatorAbout, separatorProducts;
    RecyclerView list, productsList, documentsList;
    FlexboxLayout categoriesList;
    ProgressBar loadingIndicator;
    Button save;
    private Company company;
    private CompanyService service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a "company" argument the screen starts empty, for a new company.
        String companyJson = getArguments().getString("company");
        // An empty JSON object means every getter in init sees missing keys.
        company = new Company(companyJson != null ? JsonHelper.parse(companyJson) : new JSONObject());
        service = new CompanyService(getActivity(), level);
    }

    @Override
    protected void init() {
        title.setText(company.getName());
        email.setText(company.getEmail());
        web.setText(company.getWeb());
        phone.setText(company.getPhone());
        about.setText(company.getAbout());
        address.setText(company.getAddress());
        cover.setCover(company.getCoverUrl());
        u.a(getActivity()).a(company.getImageUrl()).a(logo);
        // Categories appear as plain, non-editable TextViews in the flex layout, with 16 pixels of
        // right padding separating the names.
        for (String name : company.getNames("categories")) {
            TextView category = new TextView(getActivity());
            category.setPadding(0, 0, 16, 0);
            category.setText(name);
            categoriesList.addView(category);
        }
        NamesAdapter.show(productsList, company.getNames("products"));
        NamesAdapter.show(documentsList, company.getNames("documents"));
        onContentLoaded();
    }

    /**
     * Nothing to reload: the form keeps what was entered (and the picked location) across resumes.
     */
    @Override
    public void reload() {
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this, getView());
    }

    @Override
    public void bindListeners() {
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    public void applyTheme() {
        styler.styleScreen(getView());
        styler.styleButtons(Arrays.asList(save));
    }

    /**
     * Sends the company with the entered values; once saved, tells the screens and closes.
     */
    private void save() {
        // Parsing the company's string form gives a new JSONObject to edit, so company itself is
        // unchanged until a new Company is built from json.
        JSONObject json = JsonHelper.parse(company.toString());
        // keys and fields are paired by index and must keep the same length and order; title maps
        // to "name".
        String[] keys = {"name", "email", "web", "phone", "about", "address"};
        EditText[] fields = {title, email, web, phone, about, address};
        try {
            for (int i = 0; i < keys.length; i++) {
                json.put(keys[i], fields[i].getText().toString());
            }
        } catch (JSONException e) {
            // JSONException is a checked exception, so it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        service.save(new Company(json), new HostedCallback<Company>(this) {
            @Override
            protected void onLoaded(boolean success, Company saved) {
                if (success) {
                    // Reaches only fragments registered on the default bus, which means those that
                    // are currently started.
                    de.greenrobot.event.EventBus.getDefault().post(new LoadEvent());
                    getActivity().finish();
                } else {
                    ToastUtils.show(getActivity(), screenHost.translate("marketplace.company.save_failed"));
                }
            }
        });
    }

    /**
     * Asks the location picker for an address; its result comes back through the host activity.
     */
    void selectLocation() {
        // Uses the activity's startActivityForResult, so the request code stays the raw
        // SELECT_LOCATION value of 1.
        getActivity().startActivityForResult(new Intent(getActivity(), LocationPickerActivity.class), SELECT_LOCATION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK answer to SELECT_LOCATION fills the address, and data is read only
        // then. A cancelled pick leaves the field as it was.
        if (requestCode == SELECT_LOCATION && resultCode == Activity.RESULT_OK) {
            // The picker must return the address as a String extra named "address".
            address.setText(data.getStringExtra("address"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.edit_company;
    }
}
