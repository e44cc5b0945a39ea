/**
 * What ServiceLocator creates.
 */
public interface Service
{
}
