// Stand-in for PrettyTime under its obfuscated name (not served on a registry): hands on to the served org.ocpsoft.prettytime.PrettyTime.
package org.ocpsoft.prettytime;

import java.util.Date;
import java.util.Locale;

public class c_2 {

    private final PrettyTime prettyTime = new PrettyTime();

    /** Sets the locale; returns this. */
    public c_2 a(Locale locale) {
        prettyTime.setLocale(locale);
        return this;
    }

    /** The time relative to now, e.g. "5 minutes ago". */
    public String b(Date date) {
        return prettyTime.format(date);
    }
}
