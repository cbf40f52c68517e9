package io.aida.plato.activities.marketplace;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a1logics.iacde.R;
import com.f.b.u;

import io.aida.plato.AppContext;
import io.aida.plato.activities.common.BaseViewHolder;
import io.aida.plato.models.Company;
import io.aida.plato.utils.IntentBuilder;

import java.util.List;

/**
 * A row for each favourite company (logo and name); tapping one opens the company.
 */
public class FavouriteCompaniesAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context context;
    private final List<Company> companies;
    private final AppContext level;

    public FavouriteCompaniesAdapter(Context context, List<Company> companies, AppContext level) {
        this.context = context;
        this.companies = companies;
        this.level = level;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.favourite_company, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final Company company = companies.get(position);
        ((TextView) holder.a.findViewById(R.id.title)).setText(company.getName());
        u.a(context).a(company.getImageUrl()).a((ImageView) holder.a.findViewById(R.id.logo_image));
        holder.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CompanyModalActivity.class);
                new IntentBuilder(intent).put("level", level).put("company", company.toString()).apply();
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }
}
