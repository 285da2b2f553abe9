package com.garsavio.mingshibang.brush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.brush.mvp.model.ExaminationModel;
import com.garsavio.mingshibang.brush.mvp.presenter.AllExaminationPresenter;
import com.garsavio.mingshibang.brush.mvp.view.AllExaminationView;
import com.garsavio.mingshibang.listen.mvp.model.BuyPackageModel;
import com.garsavio.mingshibang.mine.mvp.model.PayModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AllExaminationPagingTest implements AllExaminationView {

  private final List<ExaminationModel.Object> mReplies = new ArrayList<>();

  /** Categories first, then a category's exams a page at a time, up to the empty nextPage. */
  @Test
  public void examsOfACategoryComeInPages() throws Exception {
    TestServer.start();
    AllExaminationPresenter presenter = new AllExaminationPresenter();
    presenter.attachView(this);

    presenter.getExaminationList("0", "1");
    String category = mReplies.get(0).getList().get(0).getId();
    presenter.getExaminationList(category, "1");
    ExaminationModel.Object first = mReplies.get(1);
    assertEquals(10, first.getList().size());
    assertEquals("2", first.getNextPage());

    presenter.getExaminationList(category, first.getNextPage());
    ExaminationModel.Object last = mReplies.get(2);
    assertEquals("", last.getNextPage());
    assertEquals(2, last.getList().size());
  }

  @Override
  public void getExaminationListSuccess(String type, ExaminationModel.Object examinationModel) {
    mReplies.add(examinationModel);
  }

  @Override
  public void requestFailure(int code, String msg) {
    fail(code + " " + msg);
  }

  @Override
  public void getBuyPackageListSuccess(BuyPackageModel.Object buyPackageModel) {
  }

  @Override
  public void getBuyPackageListFailure(int flag, String msg) {
  }

  @Override
  public void getPayParamsSuccess(PayModel.Object payModel) {
  }

  @Override
  public void getPayParamsFailure(int flag, String msg) {
  }

  @Override
  public void showLoading() {
  }

  @Override
  public void showMessageLoading(String message) {
  }

  @Override
  public void dismissLoading() {
  }
}
