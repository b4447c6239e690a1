/*
 * Holds mutable references to a data source, an image source and carousel state, plus an empty
 * Marker interface.
 */
package sources;

import app.carousel.CarouselState;
import data.DataSource;
import image.ImageSource;

public final class ComponentHolder {
    public DataSource dataSource;
    public ImageSource imageSource;
    public CarouselState carouselState;

    public interface Marker {
    }
}
