/*
 * Response wrapper for a stage's item list, plus one helper that decides which unlocked item is
 * marked as currently being learned.
 */
package com.garsavio.mingshibang.listen.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;
import java.util.ListIterator;

public class StageModel extends BaseClassResultBean<StageModel.Object> {

    public static class Object{
        private List<StageModelItem> list;

        public List<StageModelItem> getList() {
            return list;
        }

        public void setList(List<StageModelItem> list) {
            this.list = list;
        }

        /**
         * 找到当前学习的课，因为课程没解锁和解锁都在是一个数组里 大于一个position是已解锁，
         * */
        public void updateLearningItemInList(){
            // The iterator is first walked to the end so the backward pass below meets the highest
            // index first. The list must be non-null; an empty list leaves nothing to change.
            ListIterator<StageModelItem> stageModelItemListIterator = list.listIterator();
            while (stageModelItemListIterator.hasNext()) {
                stageModelItemListIterator.next();
            }
            // Set once the first unlocked item, counting from the end, has been marked, so no
            // earlier item can claim the flag.
            boolean isUpdate = false;
            while (stageModelItemListIterator.hasPrevious()) {
                  StageModelItem item = stageModelItemListIterator.previous();
                  // Only the last unlocked item gets learning=true and every other item gets
                  // false. For example, lock flags [false,false,true] mark index 1; if all items
                  // are locked, none is marked.
                  if (!isUpdate && !item.isLock()) {
                     item.setLearning(true);
                     isUpdate = true;
                  }else {
                     item.setLearning(false);
                  }
            }
        }
    }
}
