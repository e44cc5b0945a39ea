/**
 * What ViewListener.onViewEvent receives.
 */
public final class ViewEvent
{
}
