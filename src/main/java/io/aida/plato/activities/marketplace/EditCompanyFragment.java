package io.aida.plato.activities.marketplace;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
    private static final int SELECT_LOCATION = 1;

    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.cover_image)
    CoverImageView cover;
    @BindView(R.id.logo_image)
    ImageView logo;
    @BindView(R.id.email_card)
    View emailCard;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.web_card)
    View webCard;
    @BindView(R.id.web)
    EditText web;
    @BindView(R.id.phone_card)
    View phoneCard;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.about_card)
    View aboutCard;
    @BindView(R.id.about_label)
    TextView aboutLabel;
    @BindView(R.id.products_card)
    View productsCard;
    @BindView(R.id.documents_card)
    View documentsCard;
    @BindView(R.id.about)
    EditText about;
    @BindView(R.id.card)
    View card;
    @BindView(R.id.phone_icon)
    ImageView phoneImage;
    @BindView(R.id.email_icon)
    ImageView emailImage;
    @BindView(R.id.web_icon)
    ImageView webImage;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.card_separator_web)
    View separatorWeb;
    @BindView(R.id.card_separator_location)
    View separatorLocation;
    @BindView(R.id.card_separator_email)
    View separatorEmail;
    @BindView(R.id.card_separator_phone)
    View separatorPhone;
    @BindView(R.id.card_separator_about)
    View separatorAbout;
    @BindView(R.id.card_separator_products)
    View separatorProducts;
    @BindView(R.id.email_label)
    TextView emailLabel;
    @BindView(R.id.web_label)
    TextView webLabel;
    @BindView(R.id.documents_label)
    TextView documentsLabel;
    @BindView(R.id.products_label)
    TextView productsLabel;
    @BindView(R.id.phone_label)
    TextView phoneLabel;
    @BindView(R.id.products_list)
    RecyclerView productsList;
    @BindView(R.id.documents_list)
    RecyclerView documentsList;
    @BindView(R.id.categories_list)
    FlexboxLayout categoriesList;
    @BindView(R.id.location_card)
    View locationCard;
    @BindView(R.id.selected_location_address)
    EditText address;
    @BindView(R.id.location_progress_wheel)
    ProgressBar loadingIndicator;
    @BindView(R.id.select_location_container)
    View locationContainer;
    @BindView(R.id.select_location_label)
    TextView selectLocationLabel;
    @BindView(R.id.map_container)
    View mapContainer;
    @BindView(R.id.categories_card)
    View categoriesCard;
    @BindView(R.id.categories_container)
    View categoriesContainer;
    @BindView(R.id.categories_label)
    TextView categoryLabel;
    @BindView(R.id.new_product)
    ImageView newProduct;
    @BindView(R.id.new_document)
    ImageView newDocument;
    @BindView(R.id.send)
    Button save;
    private Company company;
    private CompanyService service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a "company" argument the screen starts empty, for a new company.
        String companyJson = getArguments().getString("company");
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
        for (String name : company.getNames("categories")) {
            TextView category = new TextView(getActivity());
            category.setPadding(0, 0, 16, 0);
            category.setText(name);
            categoriesList.addView(category);
        }
        productsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        productsList.setAdapter(new NamesAdapter(company.getNames("products")));
        documentsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        documentsList.setAdapter(new NamesAdapter(company.getNames("documents")));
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
        styler.styleScreen(getView(), Arrays.asList(emailLabel, webLabel, phoneLabel, aboutLabel,
                selectLocationLabel, categoryLabel, productsLabel, documentsLabel));
        for (View separator : Arrays.asList(separatorEmail, separatorWeb, separatorPhone, separatorAbout,
                separatorLocation, separatorProducts)) {
            separator.setBackgroundColor(styler.getSeparatorColor());
        }
        styler.styleButtons(Arrays.asList(save));
    }

    /**
     * Sends the company with the entered values; once saved, tells the screens and closes.
     */
    private void save() {
        JSONObject json = JsonHelper.parse(company.toString());
        String[] keys = {"name", "email", "web", "phone", "about", "address"};
        EditText[] fields = {title, email, web, phone, about, address};
        try {
            for (int i = 0; i < keys.length; i++) {
                json.put(keys[i], fields[i].getText().toString());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        service.save(new Company(json), new HostedCallback<Company>(this) {
            @Override
            protected void onLoaded(boolean success, Company saved) {
                if (success) {
                    de.a.a.c_2.a().c(new LoadEvent());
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
    @OnClick(R.id.location_card)
    void selectLocation() {
        getActivity().startActivityForResult(new Intent(getActivity(), LocationPickerActivity.class), SELECT_LOCATION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SELECT_LOCATION && resultCode == Activity.RESULT_OK) {
            address.setText(data.getStringExtra("address"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.edit_company;
    }
}
