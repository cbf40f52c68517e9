package io.aida.plato.activities.marketplace;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a1logics.iacde.R;
import com.f.b.u;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.activities.common.BaseViewHolder;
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
                        list.setAdapter(wrapAdapter(new Adapter(companies)));
                        onContentLoaded();
                    }
                });
            }
        });
    }

    private class Adapter extends RecyclerView.Adapter<BaseViewHolder> {
        private final List<Company> companies;

        Adapter(List<Company> companies) {
            this.companies = companies;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(getActivity().getLayoutInflater().inflate(R.layout.favourite_company, parent, false));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            final Company company = companies.get(position);
            ((TextView) holder.a.findViewById(R.id.title)).setText(company.getName());
            u.a(getActivity()).a(company.getImageUrl()).a((ImageView) holder.a.findViewById(R.id.logo_image));
            holder.a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CompanyModalActivity.class);
                    startActivity(new IntentBuilder(intent).put("level", level).put("company", company.toString()).apply());
                }
            });
        }

        @Override
        public int getItemCount() {
            return companies.size();
        }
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
