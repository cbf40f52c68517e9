/*
 * Lists the signed-in author's favourite companies once the login guard grants access, and
 * rebuilds every row on each reload. The host calls reload on every resume. Reload asks the
 * CompanyService built in onCreate for the favourites, and each returned company becomes a row
 * added to the list view that bindViews finds. Tapping a row starts CompanyModalActivity with that
 * company.
 */
package io.aida.plato.activities.marketplace;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a1logics.iacde.R;
import com.f.b.u;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.models.Company;
import io.aida.plato.services.CompanyService;
import io.aida.plato.services.HostedCallback;
import io.aida.plato.utils.AccessCallback;
import io.aida.plato.utils.IntentBuilder;
import io.aida.plato.utils.LoginGuard;

import java.util.List;

/**
 * The signed-in author's favourite companies (logo and name); tapping one opens it.
 */
public class FavouriteCompaniesFragment extends BaseFragment {
    private ViewGroup list;
    private CompanyService service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service is made once per fragment, with the level this fragment was given, and every
        // reload reuses it.
        service = new CompanyService(getActivity(), level);
    }

    /**
     * The first load is the host's reload on resume.
     */
    @Override
    protected void init() {
    }

    @Override
    public void reload() {
        // Nothing loads until LoginGuard grants access; only then is the request for the author's
        // favourites made.
        LoginGuard.requireLogin(getActivity(), level, new AccessCallback() {
            @Override
            public void onAccessGranted() {
                service.loadFavourites(authorStore.getAuthor(), new HostedCallback<List<Company>>(FavouriteCompaniesFragment.this) {
                    @Override
                    protected void onLoaded(boolean success, List<Company> companies) {
                        // Old rows are removed first, so repeated reloads on resume replace the
                        // list rather than add to it.
                        list.removeAllViews();
                        for (Company company : companies) {
                            list.addView(row(company));
                        }
                        // Called only after every row is in place.
                        onContentLoaded();
                    }
                });
            }
        });
    }

    private View row(final Company company) {
        // Inflated against the list without attaching, so the row takes the list's layout params;
        // reload then adds it.
        View row = getActivity().getLayoutInflater().inflate(R.layout.favourite_company, list, false);
        ((TextView) row.findViewById(R.id.title)).setText(company.getName());
        u.a(getActivity()).a(company.getImageUrl()).a((ImageView) row.findViewById(R.id.logo_image));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CompanyModalActivity.class);
                // The company travels as its JSON text, which Company.toString returns, together
                // with the level.
                startActivity(new IntentBuilder(intent).put("level", level).put("company", company.toString()).apply());
            }
        });
        return row;
    }

    @Override
    public void bindViews() {
        list = (ViewGroup) getView().findViewById(R.id.list);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void applyTheme() {
        styler.styleScreen(getView());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.favourite_companies;
    }
}
