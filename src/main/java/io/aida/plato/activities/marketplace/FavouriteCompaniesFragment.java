package io.aida.plato.activities.marketplace;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.a1logics.iacde.R;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.models.Company;
import io.aida.plato.services.CompanyService;
import io.aida.plato.services.HostedCallback;
import io.aida.plato.utils.AccessCallback;
import io.aida.plato.utils.LoginGuard;

import java.util.List;

/**
 * The signed-in author's favourite companies; tapping one opens it.
 */
public class FavouriteCompaniesFragment extends BaseFragment {

    private RecyclerView list;
    private CompanyService service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        LoginGuard.requireLogin(getActivity(), level, new AccessCallback() {
            @Override
            public void onAccessGranted() {
                service.loadFavourites(authorStore.getAuthor(), new HostedCallback<List<Company>>(FavouriteCompaniesFragment.this) {
                    @Override
                    protected void onLoaded(boolean success, List<Company> companies) {
                        list.setLayoutManager(new LinearLayoutManager(getActivity()));
                        list.setAdapter(wrapAdapter(new FavouriteCompaniesAdapter(getActivity(), companies, level)));
                        onContentLoaded();
                    }
                });
            }
        });
    }

    @Override
    public void bindViews() {
        list = (RecyclerView) getView().findViewById(R.id.list);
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
