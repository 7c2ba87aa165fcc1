/*
 * Supplies the pages of a ViewPager: one page per string in list_status, each inflated from
 * R.layout.pager_item with that string as its title and, for positions 0 through 8, a GridView
 * given a FaceEmojiAdapter over a fixed list of integers. The ViewPager reads getCount for the
 * page total, calls instantiateItem to build and attach a page, matches pages to views through
 * isViewFromObject, and calls destroyItem to detach a page it drops. The object instantiateItem
 * returns is the inflated root view itself, so it is both the page key and the page view. For that
 * reason both isViewFromObject and destroyItem cast it to LinearLayout. A page's integer list is
 * rebuilt from scratch each time that page is instantiated, and nothing is cached between calls.
 */
package com.example.myphotokeyboardnew.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.example.myphotokeyboardnew.R;

import java.util.ArrayList;

/**
 * Keeps three pieces of shared state for every page: the context handed to each FaceEmojiAdapter,
 * one inflater reused for every page, and the title list whose size alone fixes the number of
 * pages.
 */
public class CustomPagerAdapter extends PagerAdapter {
    int cnt = 0;
    /**
     * Used once in the constructor to obtain the inflater, then passed to every FaceEmojiAdapter
     * built in instantiateItem, so it has to outlive the pager's pages.
     */
    Context mContext;
    /**
     * Obtained once rather than once per page; every call to instantiateItem inflates through this
     * same instance.
     */
    LayoutInflater mLayoutInflater;


    /**
     * Titles indexed by page position. The constructor stores the caller's reference without
     * copying it, so a later change to that list changes both getCount and the titles shown. The
     * ViewPager only picks up a change in size after notifyDataSetChanged.
     */
    ArrayList<String> list_status;

    /**
     * The list must not be null, because getCount dereferences it as soon as the ViewPager asks
     * for the count. An empty list gives zero pages, so instantiateItem is never called and no
     * grid list is built.
     */
    public CustomPagerAdapter(Context context, ArrayList<String> list_status) {
        mContext = context;
        this.list_status = list_status;
        // getSystemService returns Object, hence the cast to LayoutInflater; this is the only
        // place the inflater is fetched.
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The page total equals the title count, not the number of grid branches in instantiateItem.
     * With nine titles, positions 0 to 8 each get a filled grid. With five, only the branches for
     * 0 to 4 are ever reached. With twelve, positions 9, 10 and 11 show a title over a GridView
     * that never receives an adapter.
     */
    @Override
    public int getCount() {
        return list_status.size();
    }

    /**
     * Tells the ViewPager whether a page view belongs to the key returned by instantiateItem.
     * Because that key is the view itself, the test is plain reference identity.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast does not change the == result, but it throws ClassCastException if the key is
        // not a LinearLayout. The root element of R.layout.pager_item therefore has to be a
        // LinearLayout for this method and for destroyItem.
        return view == ((LinearLayout) object);
    }

    /**
     * Builds the page at position in five steps: inflate the layout, set the title, fill the grid
     * for positions 0 to 8, attach the view to the container, and return it as the page key. After
     * destroyItem has removed a position, a later call for that position repeats all of this work.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // attachToRoot is false, so the view takes layout parameters from the container without
        // being added yet; it is added once, near the end. Inflating with true and then calling
        // addView would fail, because the view would already have a parent.
        View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);
        // Each lookup is cast to a fixed widget type. The ids in R.layout.pager_item must name a
        // TextView, a RelativeLayout and a GridView respectively, or the cast throws.
        TextView textView = (TextView) itemView.findViewById(R.id.tv_pager);
        RelativeLayout page_layout = (RelativeLayout) itemView.findViewById(R.id.page_layout);
        // The grid stays without an adapter unless one of the position branches below sets it.
        GridView grid = (GridView) itemView.findViewById(R.id.grid);
        // position is below getCount, so get cannot go out of range as long as list_status has not
        // shrunk since the ViewPager last read the count.
        textView.setText(list_status.get(position));

        // Nine independent if blocks follow, one for each position from 0 to 8. They are not
        // chained with else, but a given position can satisfy only one of them, so each call
        // builds at most one list and sets at most one adapter.
        if (position == 0) {
            // A new list on every call: each instantiation of this page gets its own list and its
            // own FaceEmojiAdapter, so no state carries over from an earlier instance of the page.
            ArrayList<Integer> list = new ArrayList<>();
            // Each add appends, so index order equals the order of these lines, and a value added
            // twice appears twice. The adapter receives exactly this sequence.
            list.add(128512);
            list.add(128515);
            list.add(128516);
            list.add(128513);
            list.add(128518);
            list.add(128517);
            list.add(129315);
            list.add(128514);
            list.add(128578);
            list.add(128579);
            list.add(128521);
            list.add(128522);
            list.add(128519);
            list.add(128535);
            list.add(9786);
            list.add(128538);


            // The blank gaps only group the source. The list is one continuous sequence, so this
            // run begins at index 16, right after the first sixteen entries.
            list.add(128537);
            list.add(128523);
            list.add(128539);
            list.add(128540);
            list.add(128541);
            list.add(129297);
            list.add(129303);
            list.add(129296);
            list.add(128528);
            list.add(128529);
            list.add(128529);
            list.add(128527);
            list.add(128530);
            list.add(128580);
            list.add(128556);
            list.add(129317);


            // Third run of sixteen, at indices 32 to 47.
            list.add(128524);
            list.add(128532);
            list.add(128554);
            list.add(129316);
            list.add(128564);
            list.add(128567);
            list.add(129298);
            list.add(129301);
            list.add(129314);
            list.add(129319);
            list.add(128565);
            list.add(129312);
            list.add(129299);
            list.add(128533);
            list.add(128543);
            list.add(128577);


            // Fourth run of sixteen, at indices 48 to 63.
            list.add(128558);
            list.add(128559);
            list.add(128562);
            list.add(128563);
            list.add(128550);
            list.add(128551);
            list.add(128552);
            list.add(128560);
            list.add(128549);
            list.add(128546);
            list.add(128557);
            list.add(128561);
            list.add(128534);
            list.add(128547);
            list.add(128542);
            list.add(128531);


            // Fifth run of sixteen, at indices 64 to 79.
            list.add(128553);
            list.add(128555);
            list.add(128548);
            list.add(128544);
            list.add(128520);
            list.add(128127);
            list.add(128128);
            list.add(9760);
            list.add(128169);
            list.add(129313);
            list.add(128121);
            list.add(128122);
            list.add(128123);
            list.add(128125);
            list.add(128126);
            list.add(129302);


            // Final run of twelve, at indices 80 to 91, which brings this page's list to 92
            // entries.
            list.add(128570);
            list.add(128568);
            list.add(128569);
            list.add(128571);
            list.add(128572);
            list.add(128573);
            list.add(128576);
            list.add(128575);
            list.add(128574);
            list.add(128584);
            list.add(128585);
            list.add(128586);

            // The grid was inflated moments ago, so this is the first adapter it receives. Every
            // add above runs before this call, so the list is complete when it is handed over.
            grid.setAdapter(new FaceEmojiAdapter(mContext, list));
        }


        // Position 1 builds its list in one unbroken run of 54 adds, at indices 0 to 53. It then
        // hands the list to a FaceEmojiAdapter in the same way as position 0.
        if (position == 1) {
            ArrayList<Integer> list = new ArrayList<>();
            list.add(128139);
            list.add(128140);
            list.add(128152);
            list.add(128157);
            list.add(128150);
            list.add(128151);
            list.add(128147);
            list.add(128158);
            list.add(128149);
            list.add(128159);
            list.add(10083);
            list.add(128148);
            list.add(10084);
            list.add(128155);
            list.add(128154);
            list.add(128153);
            list.add(128156);
            list.add(128420);
            list.add(128175);
            list.add(128162);
            list.add(128165);
            list.add(128171);
            list.add(128166);
            list.add(128168);
            list.add(128371);
            list.add(128163);
            list.add(128172);
            list.add(128065);
            list.add(128488);
            list.add(128495);
            list.add(128173);
            list.add(128164);
            list.add(128144);
            list.add(127800);
            list.add(128174);
            list.add(127989);
            list.add(127801);
            list.add(129344);
            list.add(127802);
            list.add(127803);
            list.add(127804);
            list.add(127799);
            list.add(127793);
            list.add(127794);
            list.add(127795);
            list.add(127796);
            list.add(127797);
            list.add(127806);
            list.add(127807);
            list.add(9752);
            list.add(127808);
            list.add(127809);
            list.add(127810);
            list.add(127811);


            // Same hand-off as position 0: the shared context, a new adapter, and a list local to
            // this call.
            grid.setAdapter(new FaceEmojiAdapter(mContext, list));
        }

        // Position 2 fills its list in twelve runs separated by blank lines, 199 entries in all.
        // Repeated values stay as separate entries, each at its own index.
        if (position == 2) {
            ArrayList<Integer> list = new ArrayList<>();
            list.add(128075);
            list.add(129306);
            list.add(128400);
            list.add(9995);
            list.add(128406);
            list.add(128076);
            list.add(9996);
            list.add(129310);
            list.add(129304);
            list.add(129305);
            list.add(128072);
            list.add(128073);
            list.add(128070);
            list.add(128405);
            list.add(128071);
            list.add(128077);


            // Second run of sixteen, starting at index 16.
            list.add(128078);
            list.add(9994);
            list.add(128074);
            list.add(129307);
            list.add(129308);
            list.add(128079);
            list.add(128588);
            list.add(128080);
            list.add(129309);
            list.add(128591);
            list.add(9997);
            list.add(128133);
            list.add(129331);
            list.add(128170);
            list.add(128066);
            list.add(128067);

            // Third run, nine entries at indices 32 to 40. The runs in this branch vary in length,
            // so index positions cannot be read off the gaps alone.
            list.add(129504);
            list.add(128065);
            list.add(128069);
            list.add(128068);
            list.add(128118);
            list.add(128102);
            list.add(128103);
            list.add(128113);
            list.add(128104);

            list.add(128113);
            list.add(128104);
            list.add(128104);
            list.add(128104);
            list.add(128104);
            list.add(128105);
            list.add(128113);
            list.add(128105);
            list.add(128105);
            list.add(128105);
            list.add(128105);

            list.add(128116);
            list.add(128117);
            list.add(128589);
            list.add(128589);
            list.add(128589);
            list.add(128590);
            list.add(128590);

            // A run of sixteen starting at index 59, after runs of eleven and seven.
            list.add(128590);
            list.add(128581);
            list.add(128581);
            list.add(128581);
            list.add(128582);
            list.add(128582);
            list.add(128582);
            list.add(128129);
            list.add(128129);
            list.add(128129);
            list.add(128587);
            list.add(128587);
            list.add(128587);
            list.add(128583);
            list.add(128583);
            list.add(128583);

            list.add(129318);
            list.add(129318);
            list.add(129318);
            list.add(129335);
            list.add(129335);
            list.add(129335);
            list.add(128104);

            list.add(128105);
            list.add(128104);
            list.add(128105);
            list.add(128104);
            list.add(128105);
            list.add(128104);
            list.add(128105);
            list.add(128104);
            list.add(128105);
            list.add(128104);
            list.add(128105);
            list.add(128104);
            list.add(128105);

            list.add(128104);
            list.add(128105);
            list.add(128104);
            list.add(128104);

            list.add(128104);
            list.add(128105);
            list.add(128104);
            list.add(128105);
            list.add(128104);
            list.add(128105);
            list.add(128104);
            list.add(128105);
            list.add(128104);
            list.add(128105);
            list.add(128104);
            list.add(128105);
            list.add(128104);
            list.add(128105);

            // Run of seventeen, at indices 113 to 129.
            list.add(128110);
            list.add(128110);
            list.add(128110);
            list.add(128373);
            list.add(128373);
            list.add(128373);
            list.add(128130);
            list.add(128130);
            list.add(128130);
            list.add(128119);
            list.add(128119);
            list.add(128119);
            list.add(129332);
            list.add(128120);
            list.add(128115);
            list.add(128115);
            list.add(128115);

            // The last and longest run of this branch: sixty-nine entries, from index 130 to 198.
            list.add(128114);
            list.add(129333);
            list.add(128112);
            list.add(129328);
            list.add(128124);
            list.add(127877);
            list.add(129334);
            list.add(129464);
            list.add(129464);
            list.add(129464);
            list.add(129465);
            list.add(129465);
            list.add(129465);
            list.add(129497);
            list.add(129497);
            list.add(8205);
            list.add(129498);
            list.add(129499);
            list.add(129500);
            list.add(129501);
            list.add(129502);
            list.add(129503);
            list.add(128134);
            list.add(128135);
            list.add(128694);
            list.add(127939);
            list.add(128131);
            list.add(128378);
            list.add(128372);
            list.add(128111);
            list.add(129494);
            list.add(129495);
            list.add(129338);
            list.add(127943);
            list.add(9975);
            list.add(127938);
            list.add(127948);
            list.add(127940);
            list.add(128675);
            list.add(127946);
            list.add(9977);
            list.add(127947);
            list.add(128692);
            list.add(128693);
            list.add(129336);
            list.add(129340);
            list.add(129341);
            list.add(129342);
            list.add(129337);
            list.add(129496);
            list.add(128704);
            list.add(128716);
            list.add(128109);
            list.add(128107);
            list.add(128108);
            list.add(128143);
            list.add(128145);
            list.add(128106);
            list.add(128104);
            list.add(128105);
            list.add(128104);
            list.add(128483);
            list.add(128100);
            list.add(128101);
            list.add(128099);
            list.add(129456);
            list.add(129457);
            list.add(129459);
            list.add(129458);


            // Hands the 199-entry list over after its last add, in the same way as the earlier
            // positions.
            grid.setAdapter(new FaceEmojiAdapter(mContext, list));
        }


        // Position 3 builds 98 entries in two runs: sixteen, then eighty-two.
        if (position == 3) {
            ArrayList<Integer> list = new ArrayList<>();
            list.add(128053);
            list.add(128018);
            list.add(129421);
            list.add(128054);
            list.add(128021);
            list.add(128041);
            list.add(128058);
            list.add(129418);
            list.add(129437);
            list.add(128049);
            list.add(128008);
            list.add(129409);
            list.add(128047);
            list.add(128005);
            list.add(128006);
            list.add(128052);


            // Second run, at indices 16 to 97.
            list.add(128014);
            list.add(129412);
            list.add(129427);
            list.add(129420);
            list.add(128046);
            list.add(128002);
            list.add(128003);
            list.add(128004);
            list.add(128055);
            list.add(128022);
            list.add(128023);
            list.add(128061);
            list.add(128015);
            list.add(128017);
            list.add(128016);
            list.add(128042);
            list.add(128043);
            list.add(129433);
            list.add(129426);
            list.add(128024);
            list.add(129423);
            list.add(129435);
            list.add(128045);
            list.add(128001);
            list.add(128000);
            list.add(128057);
            list.add(128048);
            list.add(128007);
            list.add(128063);
            list.add(129428);
            list.add(129415);
            list.add(128059);
            list.add(128040);
            list.add(128060);
            list.add(129432);
            list.add(129441);
            list.add(128062);
            list.add(129411);
            list.add(128020);
            list.add(128019);
            list.add(128035);
            list.add(128036);
            list.add(128037);
            list.add(128038);
            list.add(128039);
            list.add(128330);
            list.add(129413);
            list.add(129414);
            list.add(129442);
            list.add(129417);
            list.add(129434);
            list.add(129436);
            list.add(128056);
            list.add(128010);
            list.add(128034);
            list.add(129422);
            list.add(128013);
            list.add(128050);
            list.add(128009);
            list.add(129429);
            list.add(129430);
            list.add(128051);
            list.add(128011);
            list.add(128044);
            list.add(128031);
            list.add(128032);
            list.add(128033);
            list.add(129416);
            list.add(128025);
            list.add(128026);
            list.add(128012);
            list.add(129419);
            list.add(128027);
            list.add(128028);
            list.add(128029);
            list.add(128030);
            list.add(129431);
            list.add(128376);
            list.add(128375);
            list.add(129410);
            list.add(129439);
            list.add(129440);


            // Same hand-off pattern; this method does not touch the list again after this call.
            grid.setAdapter(new FaceEmojiAdapter(mContext, list));
        }

        // Position 4 fills 112 entries. Its first run holds fourteen, so the later runs start at
        // 14, 30, 46, 62, 79, 95 and 111 instead of at multiples of sixteen.
        if (position == 4) {
            ArrayList<Integer> list = new ArrayList<>();
            list.add(127815);
            list.add(127816);
            list.add(127817);
            list.add(127818);
            list.add(127819);
            list.add(127820);
            list.add(127821);
            list.add(129389);
            list.add(127822);
            list.add(127823);
            list.add(127824);
            list.add(127825);
            list.add(127826);
            list.add(127827);


            // Starts at index 14, because the first run had only fourteen entries.
            list.add(129373);
            list.add(127813);
            list.add(129381);
            list.add(129361);
            list.add(127814);
            list.add(129364);
            list.add(129365);
            list.add(127805);
            list.add(127798);
            list.add(129362);
            list.add(129388);
            list.add(129382);
            list.add(127812);
            list.add(129372);
            list.add(127792);
            list.add(127838);


            list.add(129360);
            list.add(129366);
            list.add(129384);
            list.add(129391);
            list.add(129374);
            list.add(129472);
            list.add(127830);
            list.add(127831);
            list.add(129385);
            list.add(129363);
            list.add(127828);
            list.add(127839);
            list.add(127829);
            list.add(127789);
            list.add(129386);
            list.add(127790);


            list.add(127791);
            list.add(129369);
            list.add(129370);
            list.add(127859);
            list.add(129368);
            list.add(127858);
            list.add(129379);
            list.add(129367);
            list.add(127871);
            list.add(129474);
            list.add(129387);
            list.add(127857);
            list.add(127832);
            list.add(127833);
            list.add(127834);
            list.add(127835);

            // A run of seventeen, at indices 62 to 78, which shifts every later run in this branch
            // by one.
            list.add(127836);
            list.add(127837);
            list.add(127840);
            list.add(127842);
            list.add(127843);
            list.add(127844);
            list.add(127845);
            list.add(129390);
            list.add(127841);
            list.add(129375);
            list.add(129376);
            list.add(129377);
            list.add(129408);
            list.add(129438);
            list.add(129424);
            list.add(129425);
            list.add(127846);

            list.add(127847);
            list.add(127848);
            list.add(127849);
            list.add(127850);
            list.add(127874);
            list.add(127856);
            list.add(129473);
            list.add(129383);
            list.add(127851);
            list.add(127852);
            list.add(127853);
            list.add(127854);
            list.add(127855);
            list.add(127868);
            list.add(129371);
            list.add(9749);


            list.add(127861);
            list.add(127862);
            list.add(127870);
            list.add(127863);
            list.add(127864);
            list.add(127865);
            list.add(127866);
            list.add(127867);
            list.add(129346);
            list.add(129347);
            list.add(129380);
            list.add(129378);
            list.add(127869);
            list.add(127860);
            list.add(129348);
            list.add(128298);


            // A one-entry run set apart by blank lines. It still executes before setAdapter on the
            // next line, so it is the list's final entry, at index 111.
            list.add(127994);
            // Comes straight after the lone final add with no gap, and follows the same order as
            // every other branch: all adds first, then the hand-off.
            grid.setAdapter(new FaceEmojiAdapter(mContext, list));
        }

        // Position 5 is the largest branch so far: twelve runs totalling 204 entries, at indices 0
        // to 203.
        if (position == 5) {
            ArrayList<Integer> list = new ArrayList<>();
            // First run of sixteen, at indices 0 to 15.
            list.add(127757);
            list.add(127758);
            list.add(127759);
            list.add(127760);
            list.add(128506);
            list.add(128510);
            list.add(129517);
            list.add(127956);
            list.add(9968);
            list.add(127755);
            list.add(128507);
            list.add(127957);
            list.add(127958);
            list.add(127964);
            list.add(127965);
            list.add(127966);


            list.add(127967);
            list.add(127963);
            list.add(127959);
            list.add(129521);
            list.add(127960);
            list.add(127962);
            list.add(127968);
            list.add(127969);
            list.add(127970);
            list.add(127971);
            list.add(127972);
            list.add(127973);
            list.add(127974);
            list.add(127976);

            list.add(127977);
            list.add(127978);
            list.add(127979);
            list.add(127980);
            list.add(127981);
            list.add(127983);
            list.add(127984);
            list.add(128146);
            list.add(128508);
            list.add(128509);
            list.add(9962);
            list.add(128332);
            list.add(128333);
            list.add(9961);
            list.add(128331);
            list.add(9970);
            list.add(9978);


            // Run of eighteen, at indices 47 to 64.
            list.add(127745);
            list.add(127747);
            list.add(127961);
            list.add(127748);
            list.add(127749);
            list.add(127750);
            list.add(127751);
            list.add(127753);
            list.add(9832);
            list.add(127756);
            list.add(127904);
            list.add(127905);
            list.add(127906);
            list.add(128136);
            list.add(127914);
            list.add(128642);
            list.add(128643);
            list.add(128644);


            list.add(128645);
            list.add(128646);
            list.add(128647);
            list.add(128648);
            list.add(128649);
            list.add(128650);
            list.add(128669);
            list.add(128670);
            list.add(128651);
            list.add(128652);
            list.add(128653);
            list.add(128654);
            list.add(128656);
            list.add(128657);
            list.add(128658);
            list.add(128659);


            list.add(128660);
            list.add(128661);
            list.add(128662);
            list.add(128663);
            list.add(128664);
            list.add(128665);
            list.add(128666);
            list.add(128667);
            list.add(128668);
            list.add(127950);
            list.add(127949);
            list.add(128757);
            list.add(128690);
            list.add(128756);
            list.add(128761);
            list.add(128655);


            list.add(128739);
            list.add(128740);
            list.add(128738);
            list.add(9981);
            list.add(128680);
            list.add(128677);
            list.add(128678);
            list.add(128721);
            list.add(128679);
            list.add(9875);
            list.add(9973);
            list.add(128758);
            list.add(128676);
            list.add(128755);
            list.add(9972);
            list.add(128741);

            list.add(128674);
            list.add(9992);
            list.add(128745);
            list.add(128747);
            list.add(128748);
            list.add(128186);
            list.add(128641);
            list.add(128671);
            list.add(128672);
            list.add(128673);
            list.add(128752);
            list.add(128640);
            list.add(128760);
            list.add(128718);


            // A run of thirty-two, at indices 127 to 158, twice the usual sixteen.
            list.add(129523);
            list.add(8987);
            list.add(9203);
            list.add(8986);
            list.add(9200);
            list.add(9201);
            list.add(9202);
            list.add(128368);
            list.add(128347);
            list.add(128359);
            list.add(128336);
            list.add(128348);
            list.add(128337);
            list.add(128349);
            list.add(128338);
            list.add(128350);
            list.add(128339);
            list.add(128351);
            list.add(128340);
            list.add(128352);
            list.add(128341);
            list.add(128353);
            list.add(128342);
            list.add(128354);
            list.add(128343);
            list.add(128355);
            list.add(128344);
            list.add(128356);
            list.add(128345);
            list.add(128357);
            list.add(128346);
            list.add(128358);


            // Run of sixteen, at indices 159 to 174.
            list.add(127761);
            list.add(127762);
            list.add(127763);
            list.add(127764);
            list.add(127765);
            list.add(127766);
            list.add(127767);
            list.add(127768);
            list.add(127769);
            list.add(127770);
            list.add(127771);
            list.add(127772);
            list.add(127777);
            list.add(9728);
            list.add(127773);
            list.add(127774);


            list.add(11088);
            list.add(127775);
            list.add(127776);
            list.add(9729);
            list.add(9925);
            list.add(9928);
            list.add(127780);
            list.add(127781);
            list.add(127782);
            list.add(127783);
            list.add(127784);
            list.add(127785);
            list.add(127786);
            list.add(127787);
            list.add(127788);
            list.add(127744);

            // Closing run of thirteen, at indices 191 to 203.
            list.add(127752);
            list.add(127746);
            list.add(9730);
            list.add(9748);
            list.add(9969);
            list.add(9889);
            list.add(10052);
            list.add(9731);
            list.add(9924);
            list.add(9732);
            list.add(128293);
            list.add(128167);
            list.add(127754);

            // Hands over the 204-entry list.
            grid.setAdapter(new FaceEmojiAdapter(mContext, list));
        }


        // Position 6 holds 75 entries: runs of sixteen, seventeen and seventeen, a single entry,
        // then twenty-four.
        if (position == 6) {
            ArrayList<Integer> list = new ArrayList<>();
            // First run, at indices 0 to 15.
            list.add(127875);
            list.add(127876);
            list.add(127878);
            list.add(127879);
            list.add(129512);
            list.add(10024);
            list.add(127880);
            list.add(127881);
            list.add(127882);
            list.add(127883);
            list.add(127885);
            list.add(127886);
            list.add(127887);
            list.add(127888);
            list.add(127889);
            list.add(129511);

            list.add(127872);
            list.add(127873);
            list.add(127895);
            list.add(127903);
            list.add(127894);
            list.add(127942);
            list.add(127941);
            list.add(129351);
            list.add(129352);
            list.add(129353);
            list.add(9917);
            list.add(9918);
            list.add(129358);
            list.add(127936);
            list.add(127952);
            list.add(127944);
            list.add(127945);

            list.add(127934);
            list.add(129359);
            list.add(127923);
            list.add(127951);
            list.add(127953);
            list.add(127954);
            list.add(129357);
            list.add(127955);
            list.add(127992);
            list.add(129354);
            list.add(129355);
            list.add(129349);
            list.add(9971);
            list.add(9976);
            list.add(127907);
            list.add(127933);
            list.add(127935);

            // A single add standing alone between gaps, at index 50. The gaps around it do not
            // separate it from the list.
            list.add(128759);

            // Final run of twenty-four, at indices 51 to 74.
            list.add(129356);
            list.add(127919);
            list.add(127921);
            list.add(128302);
            list.add(129535);
            list.add(127918);
            list.add(128377);
            list.add(127920);
            list.add(127922);
            list.add(129513);
            list.add(129528);
            list.add(9824);
            list.add(9829);
            list.add(9830);
            list.add(9827);
            list.add(9823);
            list.add(127183);
            list.add(126980);
            list.add(127924);
            list.add(127917);
            list.add(128444);
            list.add(127912);
            list.add(129525);
            list.add(129526);

            // Hands over the 75-entry list.
            grid.setAdapter(new FaceEmojiAdapter(mContext, list));
        }

        // Position 7 builds the largest list in the adapter: 218 entries in fourteen runs.
        if (position == 7) {
            ArrayList<Integer> list = new ArrayList<>();

            // Opening run of four, at indices 0 to 3.
            list.add(128083);
            list.add(128374);
            list.add(129405);
            list.add(129404);

            // Run of fifteen, at indices 4 to 18, so the runs of sixteen that follow start at 19,
            // 35, 51 and so on.
            list.add(128084);
            list.add(128085);
            list.add(128086);
            list.add(129507);
            list.add(129508);
            list.add(129509);
            list.add(129510);
            list.add(128087);
            list.add(128088);
            list.add(128089);
            list.add(128090);
            list.add(128091);
            list.add(128092);
            list.add(128093);
            list.add(128717);


            list.add(127890);
            list.add(128094);
            list.add(128095);
            list.add(129406);
            list.add(129407);
            list.add(128096);
            list.add(128097);
            list.add(128098);
            list.add(128081);
            list.add(128082);
            list.add(127913);
            list.add(127891);
            list.add(129506);
            list.add(9937);
            list.add(128255);
            list.add(128132);

            list.add(128141);
            list.add(128142);
            list.add(128263);
            list.add(128264);
            list.add(128265);
            list.add(128266);
            list.add(128226);
            list.add(128227);
            list.add(128239);
            list.add(128276);
            list.add(128277);
            list.add(127932);
            list.add(127925);
            list.add(127926);
            list.add(127897);
            list.add(127898);

            list.add(127899);
            list.add(127908);
            list.add(127911);
            list.add(128251);
            list.add(127927);
            list.add(127928);
            list.add(127929);
            list.add(127930);
            list.add(127931);
            list.add(129345);
            list.add(128241);
            list.add(128242);
            list.add(9742);
            list.add(128222);
            list.add(128223);
            list.add(128224);

            list.add(128267);
            list.add(128268);
            list.add(128187);
            list.add(128421);
            list.add(128424);
            list.add(9000);
            list.add(128433);
            list.add(128434);
            list.add(128189);
            list.add(128190);
            list.add(128191);
            list.add(128192);
            list.add(129518);
            list.add(127909);
            list.add(127902);
            list.add(128253);

            list.add(127916);
            list.add(128250);
            list.add(128247);
            list.add(128248);
            list.add(128249);
            list.add(128252);
            list.add(128269);
            list.add(128270);
            list.add(128367);
            list.add(128161);
            list.add(128294);
            list.add(127982);
            list.add(128212);
            list.add(128213);
            list.add(128214);
            list.add(128215);


            list.add(128216);
            list.add(128217);
            list.add(128218);
            list.add(128211);
            list.add(128210);
            list.add(128195);
            list.add(128220);
            list.add(128196);
            list.add(128240);
            list.add(128478);
            list.add(128209);
            list.add(128278);
            list.add(127991);
            list.add(128176);
            list.add(128180);
            list.add(128181);


            list.add(128182);
            list.add(128183);
            list.add(128184);
            list.add(128179);
            list.add(129534);
            list.add(128185);
            list.add(128177);
            list.add(128178);
            list.add(9993);
            list.add(128231);
            list.add(128232);
            list.add(128233);
            list.add(128228);
            list.add(128229);
            list.add(128230);
            list.add(128235);


            list.add(128234);
            list.add(128236);
            list.add(128237);
            list.add(128238);
            list.add(128499);
            list.add(9999);
            list.add(10002);
            list.add(128395);
            list.add(128394);
            list.add(128396);
            list.add(128397);
            list.add(128221);
            list.add(128188);
            list.add(128193);
            list.add(128194);
            list.add(128450);

            list.add(128197);
            list.add(128198);
            list.add(128466);
            list.add(128467);
            list.add(128199);
            list.add(128200);
            list.add(128201);
            list.add(128202);
            list.add(128203);
            list.add(128204);
            list.add(128205);
            list.add(128206);
            list.add(128391);
            list.add(128207);
            list.add(128208);
            list.add(9986);

            list.add(128451);
            list.add(128452);
            list.add(128465);
            list.add(128274);
            list.add(128275);
            list.add(128271);
            list.add(128272);
            list.add(128273);
            list.add(128477);
            list.add(128296);
            list.add(9935);
            list.add(9874);
            list.add(128736);
            list.add(128481);
            list.add(9876);
            list.add(128299);

            list.add(127993);
            list.add(128737);
            list.add(128295);
            list.add(128297);
            list.add(9881);
            list.add(128476);
            list.add(9878);
            list.add(128279);
            list.add(9939);
            list.add(129520);
            list.add(129522);
            list.add(9879);
            list.add(129514);
            list.add(129515);
            list.add(129516);
            list.add(128300);

            // Final run of twenty-three, at indices 195 to 217.
            list.add(128301);
            list.add(128225);
            list.add(128137);
            list.add(128682);
            list.add(128682);
            list.add(128719);
            list.add(128715);
            list.add(128701);
            list.add(128703);
            list.add(128705);
            list.add(129524);
            list.add(129527);
            list.add(129529);
            list.add(129530);
            list.add(129531);
            list.add(129532);
            list.add(129533);
            list.add(129519);
            list.add(128722);
            list.add(128684);
            list.add(9904);
            list.add(9905);
            list.add(128511);

            // Hands over the 218-entry list.
            grid.setAdapter(new FaceEmojiAdapter(mContext, list));
        }

        // Position 8 is the last branch with content and builds 210 entries. A title list of
        // exactly nine strings therefore gives every page a filled grid.
        if (position == 8) {
            ArrayList<Integer> list = new ArrayList<>();
            // Opening run of fifteen, at indices 0 to 14.
            list.add(127975);
            list.add(128686);
            list.add(128688);
            list.add(9855);
            list.add(128697);
            list.add(128698);
            list.add(128699);
            list.add(128700);
            list.add(128702);
            list.add(128706);
            list.add(128707);
            list.add(128708);
            list.add(128709);
            list.add(9888);
            list.add(128696);

            list.add(9940);
            list.add(128683);
            list.add(128691);
            list.add(128685);
            list.add(128687);
            list.add(128689);
            list.add(128695);
            list.add(128245);
            list.add(128286);
            list.add(9762);
            list.add(9763);
            list.add(11014);
            list.add(8599);
            list.add(10145);
            list.add(8600);
            list.add(11015);

            list.add(8601);
            list.add(11013);
            list.add(8598);
            list.add(8597);
            list.add(8596);
            list.add(8617);
            list.add(8618);
            list.add(10548);
            list.add(10549);
            list.add(128259);
            list.add(128260);
            list.add(128281);
            list.add(128282);
            list.add(128283);
            list.add(128284);
            list.add(128285);

            // A run of twenty-seven, at indices 47 to 73.
            list.add(128720);
            list.add(9883);
            list.add(128329);
            list.add(10017);
            list.add(9784);
            list.add(9775);
            list.add(10013);
            list.add(9766);
            list.add(9770);
            list.add(9774);
            list.add(128334);
            list.add(128303);
            list.add(9800);
            list.add(9801);
            list.add(9802);
            list.add(9803);
            list.add(9804);
            list.add(9805);
            list.add(9806);
            list.add(9807);
            list.add(9808);
            list.add(9809);
            list.add(9810);
            list.add(9811);
            list.add(9934);
            list.add(128256);
            list.add(128257);

            list.add(128258);
            list.add(9654);
            list.add(9193);
            list.add(9197);
            list.add(9199);
            list.add(9664);
            list.add(9194);
            list.add(9198);
            list.add(128316);
            list.add(9195);
            list.add(128317);
            list.add(9196);
            list.add(9208);
            list.add(9209);
            list.add(9210);
            list.add(9167);
            list.add(127910);

            list.add(128261);
            list.add(128262);
            list.add(128246);
            list.add(128243);
            list.add(128244);
            list.add(9792);
            list.add(9794);
            list.add(9877);
            list.add(9854);
            list.add(9851);
            list.add(9884);
            list.add(128305);
            list.add(128219);
            list.add(128304);
            list.add(11093);
            list.add(9989);

            list.add(9745);
            list.add(10004);
            list.add(10006);
            list.add(10060);
            list.add(10062);
            list.add(10133);
            list.add(10134);
            list.add(10135);
            list.add(10160);
            list.add(10175);
            list.add(12349);
            list.add(10035);
            list.add(10036);
            list.add(10055);
            list.add(8252);
            list.add(8265);

            // Some values here have only two or three digits, far smaller than most in the other
            // branches. Nothing in this method checks or converts any value, so how each one is
            // used is decided by FaceEmojiAdapter alone.
            list.add(10067);
            list.add(10068);
            list.add(10069);
            list.add(10071);
            list.add(12336);
            list.add(169);
            list.add(174);
            list.add(8482);
            list.add(35);
            list.add(42);
            list.add(48);
            list.add(49);
            list.add(50);
            list.add(51);
            list.add(52);
            list.add(53);

            list.add(54);
            list.add(55);
            list.add(56);
            list.add(57);
            list.add(128287);
            list.add(128288);
            list.add(128289);
            list.add(128290);
            list.add(128291);
            list.add(128292);
            list.add(127344);
            list.add(127374);
            list.add(127345);
            list.add(127377);
            list.add(127378);
            list.add(127379);

            list.add(8505);
            list.add(127380);
            list.add(9410);
            list.add(127381);
            list.add(127382);
            list.add(127358);
            list.add(127383);
            list.add(127359);
            list.add(127384);
            list.add(127385);
            list.add(127386);
            list.add(127489);
            list.add(127490);
            list.add(127543);
            list.add(127542);
            list.add(127535);

            list.add(127568);
            list.add(127545);
            list.add(127514);
            list.add(127538);
            list.add(127569);
            list.add(127544);
            list.add(127540);
            list.add(127539);
            list.add(12951);
            list.add(12953);
            list.add(127546);
            list.add(127541);
            list.add(128308);
            list.add(128309);
            list.add(9898);
            list.add(9899);

            list.add(11036);
            list.add(11035);
            list.add(9724);
            list.add(9723);
            list.add(9725);
            list.add(9726);
            list.add(9643);
            list.add(9642);
            list.add(128310);
            list.add(128311);
            list.add(128312);
            list.add(128313);
            list.add(128314);
            list.add(128315);
            list.add(128160);
            list.add(128280);

            // Closing run of seven, at indices 203 to 209.
            list.add(128306);
            list.add(128307);
            list.add(127937);
            list.add(128681);
            list.add(127884);
            list.add(127988);
            list.add(127987);

            // Hands over the 210-entry list. Positions above 8 skip all nine branches and leave
            // the grid without an adapter.
            grid.setAdapter(new FaceEmojiAdapter(mContext, list));
        }


        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        // The ViewPager does not add the returned object itself. Without this line the page would
        // never enter the view hierarchy, even though a key was returned.
        container.addView(itemView);
        // Returning the view as the key lets isViewFromObject compare by identity and lets
        // destroyItem remove the view directly.
        return itemView;
    }

    /**
     * Called when the ViewPager drops the page at position. object is the view that
     * instantiateItem returned for that page.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view added in instantiateItem, under the same LinearLayout cast rule
        // as isViewFromObject. Nothing in this class keeps a reference to the view, so a later
        // visit to this position inflates a fresh view and rebuilds its list and adapter.
        container.removeView((LinearLayout) object);
    }
}
