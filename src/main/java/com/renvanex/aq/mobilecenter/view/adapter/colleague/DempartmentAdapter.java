/*
 * Shows a RecyclerView list of SortModel entries, each drawn as either an employee row (avatar,
 * name, department) or a department row (name only) according to isEmployee. Both kinds share one
 * layout, and binding switches the visibility of its views instead of using separate layouts.
 * updateList swaps the whole list. getSectionForPosition and getPositionForSection map between
 * positions and the first character of each entry's letters, so a letter index can jump to a
 * group.
 */
package com.renvanex.aq.mobilecenter.view.adapter.colleague;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.EmployeeRes;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;

import java.util.List;

public class DempartmentAdapter extends RecyclerView.Adapter<DempartmentAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Replaced as a whole by updateList; every position-based method reads this list directly.
     */
    private List<SortModel> mData;
    private OnItemClickListener mOnItemClickListener;
    //构造方法，参数是 上下文对象和 数据
    public DempartmentAdapter(Context context, List<SortModel> datats) {
        mInflater = LayoutInflater.from(context);
        mData = datats;
        this.mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_dempartment, parent,false);
        //创建一个ViewHolder
        ViewHolder holder = new ViewHolder(view);
        //得到布局文件中的textview,imageView
        holder.tvName = (TextView) view.findViewById(R.id.adapter_dempart_tvName);
        holder.employeeName = (TextView) view.findViewById(R.id.adapter_employee_tvName);
        holder.departmentName = (TextView) view.findViewById(R.id.adapter_dempart_name);
        holder.headerImg = (ImageView) view.findViewById(R.id.adapter_employee_img);
        holder.lineimg = (TextView) view.findViewById(R.id.adapter_dempart_lineimg);
        holder.lineLine = view.findViewById(R.id.adapter_dempart_lineimg_line_right);
        holder.lineHeader = view.findViewById(R.id.adapter_employee_img_line_right);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The click handler is attached only if a listener is already set when the row binds, so a
        // listener set later reaches only rows bound after that.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(mData.get(position).isEmployee(),position);
                }
            });
        }
        //绑定数据，设置每条的内容
        SortModel model = mData.get(position);
        // Both branches set every view's visibility because holders are recycled between employee
        // and department rows. For example, a holder last used for an employee must hide
        // employeeName and show tvName when it is reused for a department.
        if (model.isEmployee()) {
            // For employee entries getData must hold an EmployeeRes.ValueBean, or this cast throws
            // ClassCastException.
            EmployeeRes.ValueBean data = (EmployeeRes.ValueBean) model.getData();
            holder.headerImg.setVisibility(View.VISIBLE);
            holder.lineimg.setVisibility(View.INVISIBLE);
            holder.departmentName.setVisibility(View.VISIBLE);
            holder.lineHeader.setVisibility(View.VISIBLE);
            holder.lineLine.setVisibility(View.GONE);
            holder.employeeName.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.GONE);
           holder.employeeName.setText(model.getName());
            GlideUtils.loadImageViewLodingWithCircle(mContext, data.getPhoto(),holder.headerImg,R.mipmap.icon_moren,R.mipmap.icon_moren);
            holder.departmentName.setText(data.getDepartmentName());
        }else {
            holder.lineHeader.setVisibility(View.GONE);
            holder.lineLine.setVisibility(View.VISIBLE);
            holder.headerImg.setVisibility(View.GONE);
            holder.headerImg.setVisibility(View.INVISIBLE);
            holder.lineimg.setVisibility(View.VISIBLE);
            holder.employeeName.setVisibility(View.GONE);
            holder.departmentName.setVisibility(View.INVISIBLE);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(model.getName());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    //内部类---ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        ImageView headerImg;
        TextView employeeName;
        TextView departmentName;
        TextView lineimg;
        View lineLine;
        View lineHeader;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


    public interface OnItemClickListener {
        public void onItemClick(boolean isEmployee, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the given list reference rather than a copy and redraws all rows.
     */
    public void updateList(List<SortModel> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    /**
     * Returns the char code of the first character of the entry's letters, so "B" gives 66. An
     * empty letters string throws StringIndexOutOfBoundsException.
     */
    public int getSectionForPosition(int position) { return mData.get(position).getLetters().charAt(0); }

    /**
     * Scans from the start for the first entry whose upper-cased letters begin with the given char
     * code. For example, section 66 matches the first entry starting with "b" or "B". Returns -1
     * when nothing matches or the list is empty.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
