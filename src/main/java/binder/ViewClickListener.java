package binder;

/**
 * binding.ViewClickListener (ButterKnife's debouncing click listener) under the name the JLPT
 * answer buttons' listeners extend.
 */
public abstract class ViewClickListener extends binding.ViewClickListener {
}
