/*
 * Shows a list of department units as recycler rows. j inflates a row and caches its views in a
 * DepartmentViewHolder, and i fills one row from the RequestParams at its position with a colored
 * letter icon, the name, the tariff and the last-visit line. A click hands the unit to the
 * sysaVanDeptUnitList through a LocationClickListener. The constructor stores the application
 * context in a static field that binding reads for colors.
 */
package app.sysavan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;
import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

import v1.x0_2;
import v1.x1_2;

public final class DepartmentListAdapter extends x0_2 {

    /**
     * Shared by all instances and replaced each time an adapter is built; it must be set before i
     * runs.
     */
    public static Context appContext;

    public final ArrayList<RequestParams> departments;
    public final sysaVanDeptUnitList clickListener;

    public DepartmentListAdapter(sysaVanDeptUnitList context, ArrayList<RequestParams> departments, sysaVanDeptUnitList clickListener, String label) {

        appContext = context.getApplicationContext();

        this.departments = departments;

        com.facebook.imageutils.c_2.A(context);

        this.clickListener = clickListener;
    }

    @Override
    public int b() {
        // The row count follows the list's size at each call.
        return departments.size();
    }

    @Override
    public void i(x1_2 holder, int position) {

        DepartmentViewHolder viewHolder = (DepartmentViewHolder) holder;

        RequestParams department = departments.get(position);

        c3.a_2 colorResolver = c3.a_2.b;

        String departmentName = department.unitName;

        // Without a unit name, no icon is set.
        if (departmentName != null) {

            // The color is resolved from the whole department object, and the icon shows the
            // name's first letter in upper case; for example, "cardiology" gives "C".
            int colorCode = colorResolver.a(department);

            Character firstChar = departmentName.charAt(0);
            String letter = String.valueOf(firstChar).toUpperCase();

            b3.b_2 iconDrawable = b3.b_2.a().a(colorCode, letter);

            viewHolder.letterImage.setImageDrawable(iconDrawable);
        }

        String deptCode = department.deptName;

        // For example, deptName "Medicine" with unitName "medicine" shows one line, while
        // "Medicine" with "Unit 2" shows "Medicine\nUnit 2".
        boolean codeMatchesName = deptCode.equalsIgnoreCase(departmentName);

        if (codeMatchesName) {
            viewHolder.nameText.setText(departmentName);
        } else {
            viewHolder.nameText.setText(deptCode + "\n" + departmentName);
        }

        // For example, charges of 100 show as "₹ 100".
        String tariff = "\u20b9 " + department.charges;
        viewHolder.tariffText.setText(tariff);

        TextView lastVisitView = viewHolder.lastVisitText;

        String lastVisit = department.lastVisitDate;

        if (lastVisit != null) {

            String lastVisitLabel = "Last Visited: " + lastVisit;
            lastVisitView.setText(lastVisitLabel);
            // a recycled row may have been hidden before
            lastVisitView.setVisibility(View.VISIBLE);

        } else {
            lastVisitView.setVisibility(View.GONE);
        }

        int linkColor = android.R.color.holo_blue_dark;
        int colorValue = appContext.getColor(linkColor);

        lastVisitView.setTextColor(colorValue);

        // Each bind creates a new listener, so the click is tied to the department now at this
        // position.
        viewHolder.itemView.setOnClickListener(
                new LocationClickListener(clickListener, department));
    }

    @Override
    public x1_2 j(RecyclerView parent, int viewType) {

        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.sysavan_departmentlist_model, parent, false);

        DepartmentViewHolder viewHolder = new DepartmentViewHolder(itemView);

        viewHolder.nameText = itemView.findViewById(R.id.tv_dept_name);
        viewHolder.tariffText = itemView.findViewById(R.id.tv_dept_tariff);
        viewHolder.lastVisitText = itemView.findViewById(R.id.tv_lastvisit_day);
        viewHolder.letterImage = itemView.findViewById(R.id.img_letter);

        return viewHolder;
    }
}
