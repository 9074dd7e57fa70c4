/*
 * Adds size in bytes, which FastService fills from the process's PSS.
 */
package modules.cleaner.app.model;

/** One running app that the memory clean can stop, with the memory it holds in bytes. */
public class CleanItem extends AppItem {
    public long size;
}
