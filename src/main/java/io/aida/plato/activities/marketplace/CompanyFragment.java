/*
 * Shows one company parsed from the "company" argument JSON: name, rating, cover, logo, contact
 * fields, address, and the name lists of its categories, products and documents. A contact field
 * that is empty hides its card and separator. The favourite star follows a flag that starts false,
 * is set by reload from the signed-in author's favourites, and is flipped by toggleFavourite only
 * after the service reports success. The message and reviews buttons open modal screens with the
 * level and company, while the star first goes through the login guard.
 */
package io.aida.plato.activities.marketplace;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
import io.aida.plato.utils.IntentBuilder;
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

    // Views, set by CompanyFragment_ViewBinding through ButterKnife.bind.
    TextView title, ratingText, email, web, phone, about, address, aboutLabel, emailLabel, webLabel, phoneLabel,
            documentsLabel, productsLabel, selectLocationLabel, categoryLabel, seeReviews, ratingDetailText,
            ratingDetailDescription, ratingDetailCallout, ratingDetailSubCallout;
    CoverImageView cover;
    ImageView logo, phoneImage, emailImage, webImage, favourite;
    View card, emailCard, webCard, phoneCard, aboutCard, productsCard, documentsCard, locationCard, locationContainer,
            mapContainer, categoriesCard, categoriesContainer, ratingDetailCard, showRatings, separatorWeb,
            separatorEmail, separatorPhone, separatorAbout, separatorProducts, separatorRatingDetail,
            separatorRatingDetailInside;
    RecyclerView list, productsList, documentsList, categoriesList;
    Button sendMessage, addRating;
    /**
     * Parsed in onCreate, before the views exist; init and the click handlers read it.
     */
    private Company company;
    private CompanyService service;
    /**
     * The local favourite state. It starts false and changes only in reload or after a successful
     * toggle.
     */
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
        // Each contact value hides or shows its card and separator together.
        show(company.getEmail(), email, emailCard, separatorEmail);
        show(company.getWeb(), web, webCard, separatorWeb);
        show(company.getPhone(), phone, phoneCard, separatorPhone);
        show(company.getAbout(), about, aboutCard, separatorAbout);
        address.setText(company.getAddress());
        NamesAdapter.show(categoriesList, company.getNames("categories"));
        NamesAdapter.show(productsList, company.getNames("products"));
        NamesAdapter.show(documentsList, company.getNames("documents"));
        // Draws the star from the current flag, which is false on first show until reload answers.
        showFavourite();
        onContentLoaded();
    }

    /**
     * Reads whether the company is among the signed-in author's favourites.
     */
    @Override
    public void reload() {
        Author author = authorStore.getAuthor();
        // With nobody signed in nothing is fetched and the star keeps its current state.
        if (author == null) {
            return;
        }
        service.loadFavourites(author, new HostedCallback<List<Company>>(this) {
            @Override
            protected void onLoaded(boolean success, List<Company> companies) {
                // Reset before scanning, so a company dropped from the favourites shows as
                // unmarked. With |=, one matching id is enough and duplicates change nothing. For
                // example, favourites with ids 4 and 9 and this company's id 9 give true.
                favourited = false;
                for (Company favourite : companies) {
                    favourited |= favourite.getId().equals(company.getId());
                }
                showFavourite();
            }
        });
    }

    private void show(String value, TextView text, View card, View separator) {
        // StringUtils.isPresent decides the visibility. The text is set even when the card is
        // hidden.
        int visibility = StringUtils.isPresent(value) ? View.VISIBLE : View.GONE;
        text.setText(value);
        card.setVisibility(visibility);
        separator.setVisibility(visibility);
    }

    private void showFavourite() {
        favourite.setImageResource(favourited ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    private void toggleFavourite() {
        // Requests the opposite of the current flag and flips the flag only on success, so a
        // failed request leaves the star unchanged. It needs a signed-in author, which the star's
        // click ensures through the login guard.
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
        // Fills the package-private view fields. It must run before applyTheme, bindListeners and
        // init, and BaseFragment's call order ensures this.
        ButterKnife.bind(this, getView());
    }

    private void open(Class<?> screen) {
        Intent intent = new Intent(getActivity(), screen);
        // The company travels as its string form under "company", alongside the parcelled level.
        startActivity(new IntentBuilder(intent).put("level", level).put("company", company.toString()).apply());
    }

    @Override
    public void bindListeners() {
        sendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(NewCompanyMessageModalActivity.class);
            }
        });
        seeReviews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(CompanyRatingsModalActivity.class);
            }
        });
        favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A signed-out tap goes through the login guard, and toggleFavourite runs only
                // once access is granted.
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
        styler.styleScreen(getView());
        // The reviews link takes the highlight colour rather than the text colour.
        seeReviews.setTextColor(styler.getHighlightColor());
        styler.styleButtons(Arrays.asList(sendMessage));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.company;
    }
}
