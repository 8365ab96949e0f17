/*
 * Abstract NamWidgetData base with its type argument fixed to Object; it declares no members.
 */
package app.nam.widget2;

import com.pl.library.cms.nam.domain.entity.NamWidgetData;

public abstract class AutoUpdateNamWidgetData extends NamWidgetData<Object> {
}
