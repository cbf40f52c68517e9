// Stand-in for ButterKnife's Unbinder (the runtime is not used as served): what a generated _ViewBinding gives back.
package butterknife;

public interface Unbinder {
    void unbind();
}
