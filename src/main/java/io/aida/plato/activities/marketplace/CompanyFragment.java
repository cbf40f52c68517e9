package io.aida.plato.activities.marketplace;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a1logics.iacde.R;
import com.f.b.u;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.components.aspectviews.CoverImageView;
import io.aida.plato.models.Author;
import io.aida.plato.models.Company;
import io.aida.plato.services.CompanyService;
import io.aida.plato.services.HostedCallback;
import io.aida.plato.utils.AccessCallback;
import io.aida.plato.utils.JsonHelper;
import io.aida.plato.utils.LoginGuard;
import io.aida.plato.utils.StringUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Shows the company of the "company" argument, with its favourite mark, a message button and its
 * reviews.
 */
public class CompanyFragment extends BaseFragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rating_text)
    TextView ratingText;
    @BindView(R.id.cover_image)
    CoverImageView cover;
    @BindView(R.id.logo_image)
    ImageView logo;
    @BindView(R.id.email_card)
    View emailCard;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.web_card)
    View webCard;
    @BindView(R.id.web)
    TextView web;
    @BindView(R.id.phone_card)
    View phoneCard;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.about_card)
    View aboutCard;
    @BindView(R.id.about_label)
    TextView aboutLabel;
    @BindView(R.id.products_card)
    View productsCard;
    @BindView(R.id.documents_card)
    View documentsCard;
    @BindView(R.id.about)
    TextView about;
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
    RecyclerView categoriesList;
    @BindView(R.id.favourite)
    ImageView favourite;
    @BindView(R.id.send)
    Button sendMessage;
    @BindView(R.id.location_card)
    View locationCard;
    @BindView(R.id.selected_location_address)
    TextView address;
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
    @BindView(R.id.rating_detail_card)
    View ratingDetailCard;
    @BindView(R.id.show_ratings)
    View showRatings;
    @BindView(R.id.see_reviews)
    TextView seeReviews;
    @BindView(R.id.rating_detail_text)
    TextView ratingDetailText;
    @BindView(R.id.rating_detail_description)
    TextView ratingDetailDescription;
    @BindView(R.id.rating_detail_callout)
    TextView ratingDetailCallout;
    @BindView(R.id.rating_detail_sub_callout)
    TextView ratingDetailSubCallout;
    @BindView(R.id.add_rating)
    Button addRating;
    @BindView(R.id.card_separator_rating_detail)
    View separatorRatingDetail;
    @BindView(R.id.card_separator_rating_detail_inside)
    View separatorRatingDetailInside;
    private Company company;
    private CompanyService service;
    private boolean favourited;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        company = new Company(JsonHelper.parse(getArguments().getString("company")));
        service = new CompanyService(getActivity(), level);
    }

    @Override
    protected void init() {
        title.setText(company.getName());
        ratingText.setText(company.getRating());
        cover.setCover(company.getCoverUrl());
        u.a(getActivity()).a(company.getImageUrl()).a(logo);
        show(company.getEmail(), email, emailCard, separatorEmail);
        show(company.getWeb(), web, webCard, separatorWeb);
        show(company.getPhone(), phone, phoneCard, separatorPhone);
        show(company.getAbout(), about, aboutCard, separatorAbout);
        address.setText(company.getAddress());
        showNames(categoriesList, company.getNames("categories"));
        showNames(productsList, company.getNames("products"));
        showNames(documentsList, company.getNames("documents"));
        showFavourite();
        onContentLoaded();
    }

    /**
     * Reads whether the company is among the signed-in author's favourites.
     */
    @Override
    public void reload() {
        Author author = authorStore.getAuthor();
        if (author == null) {
            return;
        }
        service.loadFavourites(author, new HostedCallback<List<Company>>(this) {
            @Override
            protected void onLoaded(boolean success, List<Company> companies) {
                favourited = false;
                for (Company favourite : companies) {
                    favourited |= favourite.getId().equals(company.getId());
                }
                showFavourite();
            }
        });
    }

    private void show(String value, TextView text, View card, View separator) {
        int visibility = StringUtils.isPresent(value) ? View.VISIBLE : View.GONE;
        text.setText(value);
        card.setVisibility(visibility);
        separator.setVisibility(visibility);
    }

    private void showNames(RecyclerView names, List<String> items) {
        names.setLayoutManager(new LinearLayoutManager(getActivity()));
        names.setAdapter(new NamesAdapter(items));
    }

    private void showFavourite() {
        favourite.setImageResource(favourited ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    /**
     * Adds the company to the signed-in author's favourites, or takes it out.
     */
    private void toggleFavourite() {
        service.setFavourite(authorStore.getAuthor(), company, !favourited, new HostedCallback<String>(this) {
            @Override
            protected void onLoaded(boolean success, String data) {
                if (success) {
                    favourited = !favourited;
                    showFavourite();
                }
            }
        });
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this, getView());
    }

    @Override
    public void bindListeners() {
        favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginGuard.requireLogin(getActivity(), level, new AccessCallback() {
                    @Override
                    public void onAccessGranted() {
                        toggleFavourite();
                    }
                });
            }
        });
    }

    @Override
    public void applyTheme() {
        styler.styleScreen(getView(), Arrays.asList(title, ratingText, emailLabel, webLabel, phoneLabel,
                aboutLabel, selectLocationLabel, categoryLabel, productsLabel, documentsLabel));
        for (View separator : Arrays.asList(separatorRatingDetail, separatorRatingDetailInside, separatorEmail,
                separatorWeb, separatorPhone, separatorAbout, separatorProducts)) {
            separator.setBackgroundColor(styler.getSeparatorColor());
        }
        seeReviews.setTextColor(styler.getHighlightColor());
        styler.styleButtons(Arrays.asList(sendMessage));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.company;
    }
}
