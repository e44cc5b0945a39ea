/**
 * ListItemRenderer implements this, and renderItem returns one reused component.
 */
public interface ItemRendererSource
{
    /** Hiển thị thuộc tính cho ListModel Phương thức này mà giao diện được gọi để trả về thành phần ngữ nghĩa trình bày ở mục cụ thể của ListModel. */
    public abstract Component renderItem(ListModel listModel, Object obj, int index, boolean selected);

    /** Trả về phần hiển thị */
    public abstract Component getView();
}
