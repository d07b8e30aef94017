/*
 * Stand-in for skin.support.annotation.Skinable of Android-skin-support (ximsfei), which no registry
 * serves.
 */
package skin.support.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a screen class (activity or fragment) whose views follow the skin even when skinning of all
 * activities is switched off.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Skinable {
}
