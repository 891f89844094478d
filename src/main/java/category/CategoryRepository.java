package category;

/**
 * The categories that group the server configurations.
 */
public final class CategoryRepository {
}
