/**
 * The Service that ServiceLocator creates.
 */
public final class DefaultService
    implements Service
{
}
