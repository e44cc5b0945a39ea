import java.util.Hashtable;

/**
 * An item renderer which can display row numbers in each row.
 */
public final class ListItemRenderer extends TextItem implements ItemRendererSource
{
	/** Hiển thị chỉ số dòng dữ liệu  */
    private boolean showNumbers;
    /** Hiển thịchỉ số dòng dữ liệu mặc định */
    private static boolean showNumbersDefault = true;
    /** Thành phần dùng khi mục có focus */
    private TextItem focusView = new TextItem();


    public ListItemRenderer()
    {
        super("");
        // renderItem returns this same instance for every row, so each call must set all the
        // visible state again.
        setCellRenderer(true);
        setEllipsis(false);
        // A saved setting overrides the default of showing row numbers.
        showNumbers = Settings.getInstance().getBoolean("rendererShowsNumbersBool", showNumbersDefault);
        focusView.setUIID("ListRendererFocus");
        focusView.setFocus(true);
        setUIID("ListRenderer");
    }

    /** Cập nhật lại giao diện, cả thành phần con */
    public final void refreshAppearance()
    {
    	super.refreshAppearance();
        focusView.refreshAppearance();
    }

    /** Chuẩn bị linh kiện để vẽ mục ở chỉ số cho trước */
    public final Component renderItem(ListModel listModel, Object obj, int index, boolean selected)
    {
        // The selection highlight is dropped when the manager says this list should not show it.
        if(!AppManager.getInstance().shouldRenderSelection(listModel))
        {
            selected = false;
        }
        setFocus(selected);
        if(showNumbers)
        {
            // A null obj becomes the text "null" here.
            String label = new StringBuffer().append("").append(obj).toString();
            Hashtable bundle;
            Object object;
            // Looks up the item's text in the bundle. A hit replaces the displayed label with the
            // bundle string.
            if((bundle = Settings.getInstance().getBundle()) != null && obj != null && (object = bundle.get(obj.toString())) != null)
            {
                label = (String)object;
            }
            // The zero-based row index is shown 1-based. For example, row 0 with text
            // A shows "1. A", or "A .1" right-to-left.
            if(isRightToLeft())
            {
                setText(new StringBuffer().append(label).append(" .").append(index + 1).toString());
            }
            else
            {
                setText(new StringBuffer().append("").append(index + 1).append(". ").append(label).toString());
            }
        }
        else
        if(obj != null)
        {
            setText(obj.toString());
        }
        else
        {
            setText("null");
        }
        // MenuItem rows set their icon and enabled state; other rows clear them.
        if((obj instanceof MenuItem))
        {
            setIcon(((MenuItem)obj).getIcon());
            setEnabled(((MenuItem)obj).isEnabled());
        }
        else
        {
            setIcon(null);
            setEnabled(true);
        }
        return this;
    }

    /** trả về phần hiển thị của linh kiện */
    public final Component getView()
    {
    	
        // The focused look comes from the separate focusView item, styled ListRendererFocus.
        return focusView;
    }

    /** Bỏ qua theo mặc định */
    public final void repaint()
    {
    }
}
