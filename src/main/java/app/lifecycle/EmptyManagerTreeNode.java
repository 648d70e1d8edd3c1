package app.lifecycle;

import d.l0_2;

import java.util.Collections;
import java.util.Set;

public final class EmptyManagerTreeNode implements ManagerTreeNode {
  @l0_2
  @Override
  public Set<com.bumptech.glide.i_2> getDescendants() {
    // Always an immutable empty set; adding to it throws UnsupportedOperationException.
    return Collections.emptySet();
  }
}
